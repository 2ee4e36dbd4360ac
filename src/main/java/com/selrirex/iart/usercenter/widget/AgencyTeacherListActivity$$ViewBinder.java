/*
 * Assigns AgencyTeacherListActivity's seven view fields (title bar, count label, list, progress
 * layout, two buttons and bottom bar) from views looked up by resource id, and clears them again
 * in unbind. bind must finish before initView runs, because getComeWhere already sets the title
 * text and the bottom bar's visibility, and the progress layout is passed to
 * ProgressActivityUtils. A missing id or a view of the wrong type makes the lookup fail, and the
 * quoted field name appears in that message.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class AgencyTeacherListActivity$$ViewBinder<T extends AgencyTeacherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.txt_teacher_num, "field 'txtTeacherNum'");
    target.txtTeacherNum = finder.castView(view, R.id.txt_teacher_num, "field 'txtTeacherNum'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.btn_add_teacher, "field 'btnAddTeacher'");
    target.btnAddTeacher = finder.castView(view, R.id.btn_add_teacher, "field 'btnAddTeacher'");
    view = finder.findRequiredView(source, R.id.btn_bingding_teacher, "field 'btnBingdingTeacher'");
    target.btnBingdingTeacher = finder.castView(view, R.id.btn_bingding_teacher, "field 'btnBingdingTeacher'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets showSuccess's null checks skip late presenter results after the
    // views are gone.
    target.actionBar = null;
    target.txtTeacherNum = null;
    target.listview = null;
    target.progressLayout = null;
    target.btnAddTeacher = null;
    target.btnBingdingTeacher = null;
    target.llBottom = null;
  }
}
