/*
 * Generated ButterKnife binder that connects the activity's annotated view fields to views in its
 * layout and clears them again. bind looks up each id in the source through the finder, casts the
 * result to the field's declared type and assigns it to the target. unbind sets the same seventeen
 * fields back to null. The activity relies on bind running before any code that touches these
 * fields, because they stay null until then.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

/**
 * Generic over T, so the same binder also serves subclasses of the activity; every field is
 * reached through target.
 */
public class SignClassCertifyActivity$$ViewBinder<T extends SignClassCertifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent from the source, the finder fails and the quoted
   * field description appears in that error. A layout that drops any of these ids therefore breaks
   * the whole screen at bind time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type, here a RelativeLayout. If the
    // view with this id has another class, binding fails at this cast rather than later in the
    // activity.
    view = finder.findRequiredView(source, R.id.find_course_sign_num, "field 'findCourseSignNum'");
    target.findCourseSignNum = finder.castView(view, R.id.find_course_sign_num, "field 'findCourseSignNum'");
    // The line field is declared as a plain View, so the found view is assigned as is, with no
    // cast.
    view = finder.findRequiredView(source, R.id.find_course_sign_num_line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.class_address_txt, "field 'classAddressTxt'");
    target.classAddressTxt = finder.castView(view, R.id.class_address_txt, "field 'classAddressTxt'");
    view = finder.findRequiredView(source, R.id.find_sign_up_teach_time_txt, "field 'findSignUpTeachTimeTxt'");
    target.findSignUpTeachTimeTxt = finder.castView(view, R.id.find_sign_up_teach_time_txt, "field 'findSignUpTeachTimeTxt'");
    // The title bar is bound as the custom CommonTitle type; the activity reads its right text
    // view from this field when submitting.
    view = finder.findRequiredView(source, R.id.aciton_bar, "field 'acitonBar'");
    target.acitonBar = finder.castView(view, R.id.aciton_bar, "field 'acitonBar'");
    view = finder.findRequiredView(source, R.id.find_sign_up_class_name, "field 'findSignUpClassName'");
    target.findSignUpClassName = finder.castView(view, R.id.find_sign_up_class_name, "field 'findSignUpClassName'");
    view = finder.findRequiredView(source, R.id.find_sign_up_class_type, "field 'findSignUpClassType'");
    target.findSignUpClassType = finder.castView(view, R.id.find_sign_up_class_type, "field 'findSignUpClassType'");
    view = finder.findRequiredView(source, R.id.find_sign_up_class_num, "field 'findSignUpClassNum'");
    target.findSignUpClassNum = finder.castView(view, R.id.find_sign_up_class_num, "field 'findSignUpClassNum'");
    view = finder.findRequiredView(source, R.id.find_sign_up_class_time, "field 'findSignUpClassTime'");
    target.findSignUpClassTime = finder.castView(view, R.id.find_sign_up_class_time, "field 'findSignUpClassTime'");
    view = finder.findRequiredView(source, R.id.find_sign_up_people_num, "field 'findSignUpPeopleNum'");
    target.findSignUpPeopleNum = finder.castView(view, R.id.find_sign_up_people_num, "field 'findSignUpPeopleNum'");
    view = finder.findRequiredView(source, R.id.find_sign_up_teach_time, "field 'findSignUpTeachTime'");
    target.findSignUpTeachTime = finder.castView(view, R.id.find_sign_up_teach_time, "field 'findSignUpTeachTime'");
    view = finder.findRequiredView(source, R.id.find_sign_up_class_address, "field 'findSignUpClassAddress'");
    target.findSignUpClassAddress = finder.castView(view, R.id.find_sign_up_class_address, "field 'findSignUpClassAddress'");
    view = finder.findRequiredView(source, R.id.find_sign_up_student_name, "field 'findSignUpStudentName'");
    target.findSignUpStudentName = finder.castView(view, R.id.find_sign_up_student_name, "field 'findSignUpStudentName'");
    view = finder.findRequiredView(source, R.id.find_sign_up_student_phone, "field 'findSignUpStudentPhone'");
    target.findSignUpStudentPhone = finder.castView(view, R.id.find_sign_up_student_phone, "field 'findSignUpStudentPhone'");
    view = finder.findRequiredView(source, R.id.find_sign_up_old_fee, "field 'findSignUpOldFee'");
    target.findSignUpOldFee = finder.castView(view, R.id.find_sign_up_old_fee, "field 'findSignUpOldFee'");
    view = finder.findRequiredView(source, R.id.find_sign_up_new_fee, "field 'findSignUpNewFee'");
    target.findSignUpNewFee = finder.castView(view, R.id.find_sign_up_new_fee, "field 'findSignUpNewFee'");
    view = finder.findRequiredView(source, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
    target.llProviceCityDist = finder.castView(view, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
  }

  /**
   * Nulls each field set in bind, in the same order, so the activity holds no view references
   * after unbinding. Any code that reads these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.findCourseSignNum = null;
    target.line = null;
    target.classAddressTxt = null;
    target.findSignUpTeachTimeTxt = null;
    target.acitonBar = null;
    target.findSignUpClassName = null;
    target.findSignUpClassType = null;
    target.findSignUpClassNum = null;
    target.findSignUpClassTime = null;
    target.findSignUpPeopleNum = null;
    target.findSignUpTeachTime = null;
    target.findSignUpClassAddress = null;
    target.findSignUpStudentName = null;
    target.findSignUpStudentPhone = null;
    target.findSignUpOldFee = null;
    target.findSignUpNewFee = null;
    target.llProviceCityDist = null;
  }
}
