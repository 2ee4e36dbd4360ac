/*
 * Binds ActivityNewsSetting's view fields to the views in its layout for Butter Knife. bind looks
 * up the four switches, the collapsible settings container and the title bar by resource id and
 * stores them on the activity, and unbind clears the same six fields.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.kyleduo.switchbutton.SwitchButton;

public class ActivityNewsSetting$$ViewBinder<T extends ActivityNewsSetting> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing from
    // the layout, and castView fails if the view is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.sb_is_receive, "field 'sb_is_receive'");
    target.sb_is_receive = (SwitchButton) finder.castView(view, R.id.sb_is_receive, "field 'sb_is_receive'");
    view = (View) finder.findRequiredView(source, R.id.sb_show_content, "field 'sb_show_content'");
    target.sb_show_content = (SwitchButton) finder.castView(view, R.id.sb_show_content, "field 'sb_show_content'");
    view = (View) finder.findRequiredView(source, R.id.sb_voice, "field 'sb_voice'");
    target.sb_voice = (SwitchButton) finder.castView(view, R.id.sb_voice, "field 'sb_voice'");
    view = (View) finder.findRequiredView(source, R.id.sb_verib, "field 'sb_verib'");
    target.sb_verib = (SwitchButton) finder.castView(view, R.id.sb_verib, "field 'sb_verib'");
    view = (View) finder.findRequiredView(source, R.id.ll_is_open, "field 'll_is_open'");
    // ll_is_open is declared as a plain View, so it is stored without a cast.
    target.ll_is_open = view;
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override
  public void unbind(T target) {
    target.sb_is_receive = null;
    target.sb_show_content = null;
    target.sb_voice = null;
    target.sb_verib = null;
    target.ll_is_open = null;
    target.actionBar = null;
  }
}
