/*
 * Fills the seven view fields of a BindSettingActivity from its layout and clears them again. bind
 * finds each id in source through the finder and casts the view to the field's type.
 * findRequiredView throws an exception naming the field when an id is absent, so a layout missing
 * any of these views stops binding instead of leaving a null field.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class BindSettingActivity$$ViewBinder<T extends BindSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.sb_wx, "field 'sbWx'");
    target.sbWx = finder.castView(view, R.id.sb_wx, "field 'sbWx'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_wb, "field 'tvWb'");
    target.tvWb = finder.castView(view, R.id.tv_wb, "field 'tvWb'");
    view = finder.findRequiredView(source, R.id.sb_qq, "field 'sbQq'");
    target.sbQq = finder.castView(view, R.id.sb_qq, "field 'sbQq'");
    view = finder.findRequiredView(source, R.id.sb_wb, "field 'sbWb'");
    target.sbWb = finder.castView(view, R.id.sb_wb, "field 'sbWb'");
  }

  /**
   * Drops every bound view reference so the activity no longer holds its views. The fields stay
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.sbWx = null;
    target.tvWx = null;
    target.tvQq = null;
    target.tvWb = null;
    target.sbQq = null;
    target.sbWb = null;
  }
}
