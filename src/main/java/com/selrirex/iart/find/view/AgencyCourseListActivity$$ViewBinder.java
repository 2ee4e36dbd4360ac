/*
 * Wires four views from the AgencyCourseListActivity layout into its listview, progressLayout,
 * txtClassNum and actionBar fields. bind fetches each id with findRequiredView, which fails naming
 * the quoted field if the view is missing, and then casts it to the field's declared type. unbind
 * resets all four fields to null so the target no longer holds those views.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class AgencyCourseListActivity$$ViewBinder<T extends com.selrirex.iart.find.view.AgencyCourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.txt_class_num, "field 'txtClassNum'");
    target.txtClassNum = finder.castView(view, R.id.txt_class_num, "field 'txtClassNum'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.progressLayout = null;
    target.txtClassNum = null;
    target.actionBar = null;
  }
}
