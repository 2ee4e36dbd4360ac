/*
 * Wires the list screen's three view fields to the layout by id: bind looks up the action bar,
 * list and progress layout in the source and casts each to its field type, and unbind sets the
 * same three fields back to null so the activity no longer holds those views.
 */
package com.selrirex.iart.todayinhistory.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class TodayInHistoryActivity$$ViewBinder<T extends TodayInHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.listView = null;
    target.progressLayout = null;
  }
}
