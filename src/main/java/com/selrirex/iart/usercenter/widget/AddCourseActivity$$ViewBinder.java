/*
 * Connects the add-course screen's fields to the views of its inflated layout. bind goes through a
 * fixed list of resource IDs. For each one it asks the finder for the required view inside source,
 * casts it to the field's declared type and stores it on the target activity. unbind sets those
 * same fields back to null. bind must run after the layout exists and before the activity reads
 * any of these fields. The ID list must stay in step with the activity's @Bind fields and with the
 * layout.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.smoothcheckbox.SmoothCheckBox;

/**
 * The type parameter accepts the activity or a subclass, and the binder sits in the activity's
 * package, so it can assign the activity's package-private view fields directly.
 */
public class AddCourseActivity$$ViewBinder<T extends AddCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; each view is stored in its field right after it is
    // found, so reusing the variable loses nothing.
    View view;
    // findRequiredView fails instead of returning null when the ID is absent from source, and the
    // quoted description names the field in that failure; castView likewise reports a view whose
    // class does not match the field type.
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The remaining widgets follow the same find-then-cast pair, so a layout change that gives one
    // of these IDs a different widget class fails here at bind time rather than later in the
    // activity.
    view = (View) finder.findRequiredView(source, R.id.et_course_name, "field 'etCourseName'");
    target.etCourseName = (EditText) finder.castView(view, R.id.et_course_name, "field 'etCourseName'");
    view = (View) finder.findRequiredView(source, R.id.txt_course_type, "field 'txtCourseType'");
    target.txtCourseType = (TextView) finder.castView(view, R.id.txt_course_type, "field 'txtCourseType'");
    view = (View) finder.findRequiredView(source, R.id.txt_course_major, "field 'txtCourseMajor'");
    target.txtCourseMajor = (TextView) finder.castView(view, R.id.txt_course_major, "field 'txtCourseMajor'");
    view = (View) finder.findRequiredView(source, R.id.txt_course_level, "field 'txtCourseLevel'");
    target.txtCourseLevel = (TextView) finder.castView(view, R.id.txt_course_level, "field 'txtCourseLevel'");
    view = (View) finder.findRequiredView(source, R.id.et_course_user_num, "field 'etCourseUserNum'");
    target.etCourseUserNum = (EditText) finder.castView(view, R.id.et_course_user_num, "field 'etCourseUserNum'");
    view = (View) finder.findRequiredView(source, R.id.et_course_num, "field 'etCourseNum'");
    target.etCourseNum = (EditText) finder.castView(view, R.id.et_course_num, "field 'etCourseNum'");
    view = (View) finder.findRequiredView(source, R.id.et_course_long, "field 'etCourseLong'");
    target.etCourseLong = (EditText) finder.castView(view, R.id.et_course_long, "field 'etCourseLong'");
    view = (View) finder.findRequiredView(source, R.id.et_course_price, "field 'etCoursePrice'");
    target.etCoursePrice = (EditText) finder.castView(view, R.id.et_course_price, "field 'etCoursePrice'");
    view = (View) finder.findRequiredView(source, R.id.txt_course_pos, "field 'txtCoursePos'");
    target.txtCoursePos = (TextView) finder.castView(view, R.id.txt_course_pos, "field 'txtCoursePos'");
    view = (View) finder.findRequiredView(source, R.id.et_course_time, "field 'etCourseTime'");
    target.etCourseTime = (EditText) finder.castView(view, R.id.et_course_time, "field 'etCourseTime'");
    view = (View) finder.findRequiredView(source, R.id.txt_course_teacher, "field 'txtCourseTeacher'");
    target.txtCourseTeacher = (TextView) finder.castView(view, R.id.txt_course_teacher, "field 'txtCourseTeacher'");
    view = (View) finder.findRequiredView(source, R.id.cb_try, "field 'cbTry'");
    target.cbTry = (SmoothCheckBox) finder.castView(view, R.id.cb_try, "field 'cbTry'");
    view = (View) finder.findRequiredView(source, R.id.et_course_try_num, "field 'etCourseTryNum'");
    target.etCourseTryNum = (EditText) finder.castView(view, R.id.et_course_try_num, "field 'etCourseTryNum'");
    view = (View) finder.findRequiredView(source, R.id.img_course_icon, "field 'imgCourseIcon'");
    target.imgCourseIcon = (ImageView) finder.castView(view, R.id.img_course_icon, "field 'imgCourseIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_course_introduce, "field 'tvCourseIntroduce'");
    target.tvCourseIntroduce = (TextView) finder.castView(view, R.id.tv_course_introduce, "field 'tvCourseIntroduce'");
    view = (View) finder.findRequiredView(source, R.id.ll_try_num, "field 'llTryNum'");
    target.llTryNum = (LinearLayout) finder.castView(view, R.id.ll_try_num, "field 'llTryNum'");
    // line_model and line are declared as plain View, so the found view is assigned as is and no
    // cast is needed.
    view = (View) finder.findRequiredView(source, R.id.line_model, "field 'line_model'");
    target.line_model = view;
    // The ID line_try is stored in the field named line, so the description reports 'line',
    // matching the field rather than the ID.
    view = (View) finder.findRequiredView(source, R.id.line_try, "field 'line'");
    target.line = view;
    view = (View) finder.findRequiredView(source, R.id.rg_course_model, "field 'rgCourseModel'");
    target.rgCourseModel = (RadioGroup) finder.castView(view, R.id.rg_course_model, "field 'rgCourseModel'");
    view = (View) finder.findRequiredView(source, R.id.ll_course_model, "field 'llCourseModel'");
    target.llCourseModel = (LinearLayout) finder.castView(view, R.id.ll_course_model, "field 'llCourseModel'");
    view = (View) finder.findRequiredView(source, R.id.rb_student_out, "field 'rbStudentOut'");
    target.rbStudentOut = (RadioButton) finder.castView(view, R.id.rb_student_out, "field 'rbStudentOut'");
    view = (View) finder.findRequiredView(source, R.id.rb_teacher_out, "field 'rbTeacherOut'");
    target.rbTeacherOut = (RadioButton) finder.castView(view, R.id.rb_teacher_out, "field 'rbTeacherOut'");
    view = (View) finder.findRequiredView(source, R.id.txt_pos, "field 'txtPos'");
    target.txtPos = (TextView) finder.castView(view, R.id.txt_pos, "field 'txtPos'");
    view = (View) finder.findRequiredView(source, R.id.ll_user_num, "field 'llUserNum'");
    target.llUserNum = (LinearLayout) finder.castView(view, R.id.ll_user_num, "field 'llUserNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_try, "field 'llTry'");
    target.llTry = (LinearLayout) finder.castView(view, R.id.ll_try, "field 'llTry'");
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.etCourseName = null;
    target.txtCourseType = null;
    target.txtCourseMajor = null;
    target.txtCourseLevel = null;
    target.etCourseUserNum = null;
    target.etCourseNum = null;
    target.etCourseLong = null;
    target.etCoursePrice = null;
    target.txtCoursePos = null;
    target.etCourseTime = null;
    target.txtCourseTeacher = null;
    target.cbTry = null;
    target.etCourseTryNum = null;
    target.imgCourseIcon = null;
    target.tvCourseIntroduce = null;
    target.llTryNum = null;
    target.line_model = null;
    target.line = null;
    target.rgCourseModel = null;
    target.llCourseModel = null;
    target.rbStudentOut = null;
    target.rbTeacherOut = null;
    target.txtPos = null;
    target.llUserNum = null;
    target.llTry = null;
  }
}
