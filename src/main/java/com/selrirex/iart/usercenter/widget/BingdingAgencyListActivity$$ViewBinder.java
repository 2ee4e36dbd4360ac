/*
 * Wires the four views of a BingdingAgencyListActivity: the title bar, the XListView, the progress
 * layout and the add button. bind fetches each id from source with findRequiredView, which throws
 * an exception naming the field when the view is absent, then casts the view to the field's type.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class BingdingAgencyListActivity$$ViewBinder<T extends BingdingAgencyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.btn_add_teacher, "field 'btnAddTeacher'");
    target.btnAddTeacher = finder.castView(view, R.id.btn_add_teacher, "field 'btnAddTeacher'");
  }

  /**
   * Nulls each of the four fields so the activity stops referencing its views until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.listview = null;
    target.progressLayout = null;
    target.btnAddTeacher = null;
  }
}
