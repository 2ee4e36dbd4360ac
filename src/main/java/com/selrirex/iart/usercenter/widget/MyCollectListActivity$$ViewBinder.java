/*
 * Fills MyCollectListActivity's title bar, XListView and ProgressActivity fields from their layout
 * ids. It fails on any missing id or wrong widget type, and unbind sets all three back to null.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class MyCollectListActivity$$ViewBinder<T extends MyCollectListActivity> implements ButterKnife.ViewBinder<T> {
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
   * Clears the same three fields that bind set, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.listview = null;
    target.progressLayout = null;
  }
}
