/*
 * Fills the activity's action bar, list and progress layout fields from the inflated views by id,
 * and nulls them again on unbind.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class CourseOrderListActivity$$ViewBinder<T extends com.selrirex.iart.usercenter.widget.CourseOrderListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field name when an id is missing, so the layout must
   * contain all three views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
  }

  /**
   * Dropping the references lets the released views be collected.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.listview = null;
    target.progressLayout = null;
  }
}
