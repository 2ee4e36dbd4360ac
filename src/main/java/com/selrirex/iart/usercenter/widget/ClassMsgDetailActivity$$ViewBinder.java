/*
 * Binds the title bar and the four text views of the class-notice detail screen into the
 * activity's fields. bind looks up each view by resource id and casts it to its field's type,
 * failing with the field's name if the view is absent or of the wrong type. unbind nulls the same
 * five fields.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class ClassMsgDetailActivity$$ViewBinder<T extends ClassMsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = (TextView) finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.findRequiredView(source, R.id.txt_sender, "field 'txtSender'");
    target.txtSender = (TextView) finder.castView(view, R.id.txt_sender, "field 'txtSender'");
    view = (View) finder.findRequiredView(source, R.id.txt_post_time, "field 'txtPostTime'");
    target.txtPostTime = (TextView) finder.castView(view, R.id.txt_post_time, "field 'txtPostTime'");
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.txtContent = null;
    target.txtTitle = null;
    target.txtSender = null;
    target.txtPostTime = null;
  }
}
