/*
 * Copies the views of a CourseOrderDetailActivity's layout into its fields and later clears them.
 * bind runs one find-then-cast step per field, so each field ends up holding the view with its
 * matching resource id, typed as the field's declared type. unbind sets the same 32 fields back to
 * null, so the activity stops holding those views. bind must run after the layout is in place and
 * before any code reads the fields, and unbind belongs after the last use.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * T is bounded by the activity class, so one binder serves the activity and any subclass; it can
 * assign the fields directly because they are package-private and this class shares their package.
 */
public class CourseOrderDetailActivity$$ViewBinder<T extends com.selrirex.iart.usercenter.widget.CourseOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the 32 fields one at a time, in the order they are declared in the activity; source is
   * where the finder searches for each id, and a failure on one field stops binding of every field
   * after it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until the cast
    // on the next line stores it in its field.
    View view;
    // findRequiredView throws if no view with this id exists in source, and the quoted description
    // names the field in that error; a layout change that drops or renames an id therefore fails
    // here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // castView returns the found view typed as the field being assigned, CommonTitle in this case,
    // and fails with the same field description if the view is of another type.
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_order_state, "field 'findOrderState'");
    target.findOrderState = finder.castView(view, R.id.find_order_state, "field 'findOrderState'");
    view = finder.findRequiredView(source, R.id.find_order_num, "field 'findOrderNum'");
    target.findOrderNum = finder.castView(view, R.id.find_order_num, "field 'findOrderNum'");
    view = finder.findRequiredView(source, R.id.find_sign_up_student_name, "field 'findSignUpStudentName'");
    target.findSignUpStudentName = finder.castView(view, R.id.find_sign_up_student_name, "field 'findSignUpStudentName'");
    view = finder.findRequiredView(source, R.id.et_sex, "field 'etSex'");
    target.etSex = finder.castView(view, R.id.et_sex, "field 'etSex'");
    view = finder.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday'");
    target.txtBirthday = finder.castView(view, R.id.txt_birthday, "field 'txtBirthday'");
    view = finder.findRequiredView(source, R.id.find_sign_up_student_phone, "field 'findSignUpStudentPhone'");
    target.findSignUpStudentPhone = finder.castView(view, R.id.find_sign_up_student_phone, "field 'findSignUpStudentPhone'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view = finder.findRequiredView(source, R.id.txt_course_agency, "field 'txtCourseAgency'");
    target.txtCourseAgency = finder.castView(view, R.id.txt_course_agency, "field 'txtCourseAgency'");
    // The only ImageView bound here; the cast on the next line needs the layout's view at this id
    // to be an ImageView.
    view = finder.findRequiredView(source, R.id.img_course_icon, "field 'imgCourseIcon'");
    target.imgCourseIcon = finder.castView(view, R.id.img_course_icon, "field 'imgCourseIcon'");
    view = finder.findRequiredView(source, R.id.txt_tag, "field 'txtTag'");
    target.txtTag = finder.castView(view, R.id.txt_tag, "field 'txtTag'");
    view = finder.findRequiredView(source, R.id.txt_course_title, "field 'txtCourseTitle'");
    target.txtCourseTitle = finder.castView(view, R.id.txt_course_title, "field 'txtCourseTitle'");
    view = finder.findRequiredView(source, R.id.txt_course_num, "field 'txtCourseNum'");
    target.txtCourseNum = finder.castView(view, R.id.txt_course_num, "field 'txtCourseNum'");
    view = finder.findRequiredView(source, R.id.txt_course_time, "field 'txtCourseTime'");
    target.txtCourseTime = finder.castView(view, R.id.txt_course_time, "field 'txtCourseTime'");
    view = finder.findRequiredView(source, R.id.txt_course_day, "field 'txtCourseDay'");
    target.txtCourseDay = finder.castView(view, R.id.txt_course_day, "field 'txtCourseDay'");
    view = finder.findRequiredView(source, R.id.txt_course_address, "field 'txtCourseAddress'");
    target.txtCourseAddress = finder.castView(view, R.id.txt_course_address, "field 'txtCourseAddress'");
    view = finder.findRequiredView(source, R.id.txt_order_add_time, "field 'txtOrderAddTime'");
    target.txtOrderAddTime = finder.castView(view, R.id.txt_order_add_time, "field 'txtOrderAddTime'");
    view = finder.findRequiredView(source, R.id.find_order_new_price, "field 'findOrderNewPrice'");
    target.findOrderNewPrice = finder.castView(view, R.id.find_order_new_price, "field 'findOrderNewPrice'");
    view = finder.findRequiredView(source, R.id.find_order_old_price, "field 'findOrderOldPrice'");
    target.findOrderOldPrice = finder.castView(view, R.id.find_order_old_price, "field 'findOrderOldPrice'");
    view = finder.findRequiredView(source, R.id.find_course_meet_consult, "field 'findCourseMeetConsult'");
    target.findCourseMeetConsult = finder.castView(view, R.id.find_course_meet_consult, "field 'findCourseMeetConsult'");
    view = finder.findRequiredView(source, R.id.find_course_course_lesson_registration, "field 'findCourseCourseLessonRegistration'");
    target.findCourseCourseLessonRegistration = finder.castView(view, R.id.find_course_course_lesson_registration, "field 'findCourseCourseLessonRegistration'");
    view = finder.findRequiredView(source, R.id.find_order_start_date, "field 'findOrderStartDate'");
    target.findOrderStartDate = finder.castView(view, R.id.find_order_start_date, "field 'findOrderStartDate'");
    // rl_star_date and rl_price are RelativeLayout rows, so their ids must point at
    // RelativeLayouts in the layout or the cast fails; the field names are used as they stand in
    // the description strings.
    view = finder.findRequiredView(source, R.id.rl_star_date, "field 'rl_star_date'");
    target.rl_star_date = finder.castView(view, R.id.rl_star_date, "field 'rl_star_date'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rl_price'");
    target.rl_price = finder.castView(view, R.id.rl_price, "field 'rl_price'");
    // Both bottom bars are LinearLayouts, while the four action buttons that follow are
    // RelativeLayouts.
    view = finder.findRequiredView(source, R.id.course_main_bottom, "field 'courseMainBottom'");
    target.courseMainBottom = finder.castView(view, R.id.course_main_bottom, "field 'courseMainBottom'");
    view = finder.findRequiredView(source, R.id.course_main_bottom_pay, "field 'courseMainBottomPay'");
    target.courseMainBottomPay = finder.castView(view, R.id.course_main_bottom_pay, "field 'courseMainBottomPay'");
    view = finder.findRequiredView(source, R.id.find_course_consult, "field 'findCourseConsult'");
    target.findCourseConsult = finder.castView(view, R.id.find_course_consult, "field 'findCourseConsult'");
    view = finder.findRequiredView(source, R.id.find_course_phone_consult, "field 'findCoursePhoneConsult'");
    target.findCoursePhoneConsult = finder.castView(view, R.id.find_course_phone_consult, "field 'findCoursePhoneConsult'");
    view = finder.findRequiredView(source, R.id.find_course_cancel, "field 'findCourseCancel'");
    target.findCourseCancel = finder.castView(view, R.id.find_course_cancel, "field 'findCourseCancel'");
    view = finder.findRequiredView(source, R.id.find_course_pay, "field 'findCoursePay'");
    target.findCoursePay = finder.castView(view, R.id.find_course_pay, "field 'findCoursePay'");
    // llNote is the container row for the note and txtNote the text inside it; both are required
    // views even when no note is shown.
    view = finder.findRequiredView(source, R.id.ll_note, "field 'llNote'");
    target.llNote = finder.castView(view, R.id.ll_note, "field 'llNote'");
    view = finder.findRequiredView(source, R.id.txt_note, "field 'txtNote'");
    target.txtNote = finder.castView(view, R.id.txt_note, "field 'txtNote'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so the target keeps no reference
   * to its views after this call.
   */
  @Override
  public void unbind(T target) {
    // A new field bound above needs a matching null assignment here, or it keeps its view after
    // unbind.
    target.actionBar = null;
    target.findOrderState = null;
    target.findOrderNum = null;
    target.findSignUpStudentName = null;
    target.etSex = null;
    target.txtBirthday = null;
    target.findSignUpStudentPhone = null;
    target.txtState = null;
    target.txtCourseAgency = null;
    target.imgCourseIcon = null;
    target.txtTag = null;
    target.txtCourseTitle = null;
    target.txtCourseNum = null;
    target.txtCourseTime = null;
    target.txtCourseDay = null;
    target.txtCourseAddress = null;
    target.txtOrderAddTime = null;
    target.findOrderNewPrice = null;
    target.findOrderOldPrice = null;
    target.findCourseMeetConsult = null;
    target.findCourseCourseLessonRegistration = null;
    target.findOrderStartDate = null;
    target.rl_star_date = null;
    target.rl_price = null;
    target.courseMainBottom = null;
    target.courseMainBottomPay = null;
    target.findCourseConsult = null;
    target.findCoursePhoneConsult = null;
    target.findCourseCancel = null;
    target.findCoursePay = null;
    target.llNote = null;
    target.txtNote = null;
  }
}
