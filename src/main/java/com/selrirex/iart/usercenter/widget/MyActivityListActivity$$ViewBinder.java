/*
 * Binds the three views of MyActivityListActivity to its fields by resource id, and clears them
 * again. bind runs findRequiredView and then castView for each id, so each field gets its own view
 * type. unbind sets the same three fields to null, and the activity's null checks rely on that
 * once its views are gone.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class MyActivityListActivity$$ViewBinder<T extends MyActivityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, ButterKnife fails here, and its error message quotes
    // the field string passed in.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
  }

  /**
   * Clearing these fields lets callbacks that arrive late, such as hideLoading and showSuccess,
   * see null and skip their work.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.listview = null;
    target.progressLayout = null;
  }
}
