/*
 * Looks up each bound view of SignClassMeetActivity in the given source, casts it to the type of
 * its field and stores it on the target, and unbind sets those fields back to null. All eleven
 * fields stay null until bind has run, so the activity must not touch them before that.
 * findRequiredView fails for any id missing from the inflated layout, and castView fails when the
 * view cannot be cast to the field's type. The quoted "field '…'" text serves only to name the
 * field in such a failure. unbind clears exactly the fields that bind set, so after it the target
 * no longer holds any of these views.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class SignClassMeetActivity$$ViewBinder<T extends SignClassMeetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup, and each pair of lines (find, then cast and
   * assign) is independent of the others, so their order carries no meaning.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_address_txt, "field 'classAddressTxt'");
    target.classAddressTxt = finder.castView(view, R.id.class_address_txt, "field 'classAddressTxt'");
    view = finder.findRequiredView(source, R.id.find_sign_up_class_name, "field 'findSignUpClassName'");
    target.findSignUpClassName = finder.castView(view, R.id.find_sign_up_class_name, "field 'findSignUpClassName'");
    view = finder.findRequiredView(source, R.id.find_sign_up_class_num, "field 'findSignUpClassNum'");
    target.findSignUpClassNum = finder.castView(view, R.id.find_sign_up_class_num, "field 'findSignUpClassNum'");
    view = finder.findRequiredView(source, R.id.find_sign_up_class_time, "field 'findSignUpClassTime'");
    target.findSignUpClassTime = finder.castView(view, R.id.find_sign_up_class_time, "field 'findSignUpClassTime'");
    view = finder.findRequiredView(source, R.id.find_sign_up_teach_time, "field 'findSignUpTeachTime'");
    target.findSignUpTeachTime = finder.castView(view, R.id.find_sign_up_teach_time, "field 'findSignUpTeachTime'");
    view = finder.findRequiredView(source, R.id.find_sign_up_class_address, "field 'findSignUpClassAddress'");
    target.findSignUpClassAddress = finder.castView(view, R.id.find_sign_up_class_address, "field 'findSignUpClassAddress'");
    // castView returns whatever type the target field has, so the same call yields an EditText
    // here and TextViews for the neighbouring fields.
    view = finder.findRequiredView(source, R.id.find_sign_up_student_name, "field 'findSignUpStudentName'");
    target.findSignUpStudentName = finder.castView(view, R.id.find_sign_up_student_name, "field 'findSignUpStudentName'");
    view = finder.findRequiredView(source, R.id.find_sign_up_student_phone, "field 'findSignUpStudentPhone'");
    target.findSignUpStudentPhone = finder.castView(view, R.id.find_sign_up_student_phone, "field 'findSignUpStudentPhone'");
    view = finder.findRequiredView(source, R.id.find_sign_up_old_fee, "field 'findSignUpOldFee'");
    target.findSignUpOldFee = finder.castView(view, R.id.find_sign_up_old_fee, "field 'findSignUpOldFee'");
    view = finder.findRequiredView(source, R.id.find_sign_up_new_fee, "field 'findSignUpNewFee'");
    target.findSignUpNewFee = finder.castView(view, R.id.find_sign_up_new_fee, "field 'findSignUpNewFee'");
    // This is the only container in the list and it is assigned to a LinearLayout field, which is
    // the type the cast must match.
    view = finder.findRequiredView(source, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
    target.llProviceCityDist = finder.castView(view, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
  }

  /**
   * Nulls the same eleven fields that bind assigned, one for one.
   */
  @Override public void unbind(T target) {
    target.classAddressTxt = null;
    target.findSignUpClassName = null;
    target.findSignUpClassNum = null;
    target.findSignUpClassTime = null;
    target.findSignUpTeachTime = null;
    target.findSignUpClassAddress = null;
    target.findSignUpStudentName = null;
    target.findSignUpStudentPhone = null;
    target.findSignUpOldFee = null;
    target.findSignUpNewFee = null;
    target.llProviceCityDist = null;
  }
}
