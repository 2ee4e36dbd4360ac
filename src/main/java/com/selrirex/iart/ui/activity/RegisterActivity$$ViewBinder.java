/*
 * Connects the registration screen's thirteen view fields to views in its layout. bind looks each
 * id up, casts the view to the field's type and stores it on the target, and unbind clears the
 * same thirteen fields. Besides the text inputs and buttons, the fields include three
 * SmoothCheckBox fields, each paired with a LinearLayout, plus the clause text and the title bar.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.ClearEditText;
import com.selrirex.iart.widget.TimeButton;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.smoothcheckbox.SmoothCheckBox;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent under source, so
        // every one of these ids must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
        // castView casts the view to the field's declared type, here ClearEditText. A layout view
        // of any other type makes the cast fail, again naming the field.
        target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.et_code_num, "field 'etCodeNum'");
        target.etCodeNum = finder.castView(view, R.id.et_code_num, "field 'etCodeNum'");
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode'");
        target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
        view = finder.findRequiredView(source, R.id.et_psd, "field 'etPsd'");
        target.etPsd = finder.castView(view, R.id.et_psd, "field 'etPsd'");
        view = finder.findRequiredView(source, R.id.cb_student, "field 'cbStudent'");
        target.cbStudent = finder.castView(view, R.id.cb_student, "field 'cbStudent'");
        // Each check box is bound next to its LinearLayout row, and RegisterActivity handles taps
        // on the rows rather than on the boxes.
        view = finder.findRequiredView(source, R.id.ll_student_box, "field 'llStudentBox'");
        target.llStudentBox = finder.castView(view, R.id.ll_student_box, "field 'llStudentBox'");
        view = finder.findRequiredView(source, R.id.cb_teacher, "field 'cbTeacher'");
        target.cbTeacher = finder.castView(view, R.id.cb_teacher, "field 'cbTeacher'");
        view = finder.findRequiredView(source, R.id.ll_teacher_box, "field 'llTeacherBox'");
        target.llTeacherBox = finder.castView(view, R.id.ll_teacher_box, "field 'llTeacherBox'");
        view = finder.findRequiredView(source, R.id.cb_school, "field 'cbSchool'");
        target.cbSchool = finder.castView(view, R.id.cb_school, "field 'cbSchool'");
        view = finder.findRequiredView(source, R.id.ll_school_box, "field 'llSchoolBox'");
        target.llSchoolBox = finder.castView(view, R.id.ll_school_box, "field 'llSchoolBox'");
        view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
        target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
        view = finder.findRequiredView(source, R.id.txt_register_clause, "field 'txtRegisterClause'");
        target.txtRegisterClause = finder.castView(view, R.id.txt_register_clause, "field 'txtRegisterClause'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    }

    /**
     * Clearing each reference lets the activity release the views. The fields cleared here must
     * match the fields assigned in bind.
     */
    @Override public void unbind(T target) {
        target.etUserName = null;
        target.etCodeNum = null;
        target.btnGetCode = null;
        target.etPsd = null;
        target.cbStudent = null;
        target.llStudentBox = null;
        target.cbTeacher = null;
        target.llTeacherBox = null;
        target.cbSchool = null;
        target.llSchoolBox = null;
        target.btnRegister = null;
        target.txtRegisterClause = null;
        target.actionBar = null;
    }
}
