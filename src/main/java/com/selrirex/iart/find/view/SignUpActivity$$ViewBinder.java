/*
 * Looks up eleven views of the sign-up screen by resource id and stores each in the matching field
 * of a SignUpActivity, then clears those same fields on unbind. bind pairs a required lookup with
 * a cast for every field and reuses one local to hold each found view, while unbind sets the
 * eleven fields back to null so the activity stops holding its views.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

/**
 * The type bound lets the binder assign the target's fields directly, so those fields cannot be
 * made private in SignUpActivity.
 */
public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; each quoted string only names the field in the error
   * raised when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws instead of returning null when the layout lacks the id, so every
    // field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.find_sign_up_class_name, "field 'findSignUpClassName'");
    // castView takes its result type from the target field, so the same call yields a TextView
    // here and an EditText for findSignUpStudentName.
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
    // Fields are set in order, so a failed lookup stops bind partway and leaves the later fields
    // unset.
    target.findSignUpNewFee = finder.castView(view, R.id.find_sign_up_new_fee, "field 'findSignUpNewFee'");
  }

  /**
   * Clears exactly the fields bind sets, so a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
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
  }
}
