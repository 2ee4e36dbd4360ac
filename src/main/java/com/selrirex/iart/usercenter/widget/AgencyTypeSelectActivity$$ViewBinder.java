/*
 * Connects AgencyTypeSelectActivity's two @Bind fields to views: bind finds each required id in
 * the source, fails if the view is absent, casts it and stores it on the target; unbind clears
 * both fields.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class AgencyTypeSelectActivity$$ViewBinder<T extends AgencyTypeSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field text is used only in the error raised when lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.listview = null;
  }
}
