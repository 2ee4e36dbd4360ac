/*
 * Binds the five views of the teacher-binding list screen into the activity's fields, and clears
 * those fields again.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class BingdingTeacherListActivity$$ViewBinder<T extends BingdingTeacherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up in source by its resource id and then cast to its field's type. The
    // text passed with each lookup names the field, so a missing view or a view of the wrong type
    // fails with a message pointing at that field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (XListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (ProgressActivity) finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = (View) finder.findRequiredView(source, R.id.btn_add_teacher, "field 'btnAddTeacher'");
    target.btnAddTeacher = (Button) finder.castView(view, R.id.btn_add_teacher, "field 'btnAddTeacher'");
    view = (View) finder.findRequiredView(source, R.id.txt_teacher_num, "field 'txtTeacherNum'");
    target.txtTeacherNum = (TextView) finder.castView(view, R.id.txt_teacher_num, "field 'txtTeacherNum'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same five fields that bind set, so the activity no longer holds references to the
    // views.
    target.actionBar = null;
    target.listview = null;
    target.progressLayout = null;
    target.btnAddTeacher = null;
    target.txtTeacherNum = null;
  }
}
