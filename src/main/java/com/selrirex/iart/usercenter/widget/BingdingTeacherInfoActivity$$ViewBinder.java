/*
 * Wires the four views of a BingdingTeacherInfoActivity: the title bar, the name and phone fields
 * and the submit button. bind finds each id in source through findRequiredView, which throws an
 * exception naming the field when a view is missing, and casts it to the field type.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class BingdingTeacherInfoActivity$$ViewBinder<T extends BingdingTeacherInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_teacher_name, "field 'etTeacherName'");
    target.etTeacherName = finder.castView(view, R.id.et_teacher_name, "field 'etTeacherName'");
    view = finder.findRequiredView(source, R.id.et_teacher_phone, "field 'etTeacherPhone'");
    target.etTeacherPhone = finder.castView(view, R.id.et_teacher_phone, "field 'etTeacherPhone'");
    view = finder.findRequiredView(source, R.id.btn_bingding_teacher, "field 'btnBingdingTeacher'");
    target.btnBingdingTeacher = finder.castView(view, R.id.btn_bingding_teacher, "field 'btnBingdingTeacher'");
  }

  /**
   * Clears all four references so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.etTeacherName = null;
    target.etTeacherPhone = null;
    target.btnBingdingTeacher = null;
  }
}
