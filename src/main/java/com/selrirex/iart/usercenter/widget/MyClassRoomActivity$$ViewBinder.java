/*
 * Looks up fifteen views of MyClassRoomActivity by layout id and stores each one in the matching
 * field of the target. unbind later sets those fields back to null. bind goes through the ids in a
 * fixed sequence. For each id, findRequiredView fails when the id is missing from source, and
 * castView turns the found view into the field's declared type. The quoted "field '...'" text only
 * names the field in those failure messages. unbind must match bind field for field, so no view
 * reference outlives the layout it came from.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class MyClassRoomActivity$$ViewBinder<T extends MyClassRoomActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup, since each value is only needed until the cast
   * right after it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // action_bar is cast to CommonTitle, the declared type of actionBar. If the layout put a
    // different widget under this id, the failure would happen here rather than later in the
    // activity.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.img_class_icon, "field 'imgClassIcon'");
    target.imgClassIcon = finder.castView(view, R.id.img_class_icon, "field 'imgClassIcon'");
    view = finder.findRequiredView(source, R.id.find_agency_name, "field 'findAgencyName'");
    target.findAgencyName = finder.castView(view, R.id.find_agency_name, "field 'findAgencyName'");
    view = finder.findRequiredView(source, R.id.find_course_type, "field 'findCourseType'");
    target.findCourseType = finder.castView(view, R.id.find_course_type, "field 'findCourseType'");
    view = finder.findRequiredView(source, R.id.txt_course_detail, "field 'txtCourseDetail'");
    target.txtCourseDetail = finder.castView(view, R.id.txt_course_detail, "field 'txtCourseDetail'");
    view = finder.findRequiredView(source, R.id.find_agency_class_name, "field 'findAgencyClassName'");
    target.findAgencyClassName = finder.castView(view, R.id.find_agency_class_name, "field 'findAgencyClassName'");
    view = finder.findRequiredView(source, R.id.find_agency_class_teacher, "field 'findAgencyClassTeacher'");
    target.findAgencyClassTeacher = finder.castView(view, R.id.find_agency_class_teacher, "field 'findAgencyClassTeacher'");
    view = finder.findRequiredView(source, R.id.class_student_num, "field 'classStudentNum'");
    target.classStudentNum = finder.castView(view, R.id.class_student_num, "field 'classStudentNum'");
    view = finder.findRequiredView(source, R.id.txt_agency_class_finish, "field 'txtAgencyClassFinish'");
    target.txtAgencyClassFinish = finder.castView(view, R.id.txt_agency_class_finish, "field 'txtAgencyClassFinish'");
    view = finder.findRequiredView(source, R.id.txt_class_surplus, "field 'txtClassSurplus'");
    target.txtClassSurplus = finder.castView(view, R.id.txt_class_surplus, "field 'txtClassSurplus'");
    view = finder.findRequiredView(source, R.id.find_course_address, "field 'findCourseAddress'");
    target.findCourseAddress = finder.castView(view, R.id.find_course_address, "field 'findCourseAddress'");
    view = finder.findRequiredView(source, R.id.find_course_next, "field 'findCourseNext'");
    target.findCourseNext = finder.castView(view, R.id.find_course_next, "field 'findCourseNext'");
    view = finder.findRequiredView(source, R.id.find_course_meet_consult, "field 'findCourseMeetConsult'");
    target.findCourseMeetConsult = finder.castView(view, R.id.find_course_meet_consult, "field 'findCourseMeetConsult'");
    view = finder.findRequiredView(source, R.id.find_course_course_lesson_registration, "field 'findCourseCourseLessonRegistration'");
    target.findCourseCourseLessonRegistration = finder.castView(view, R.id.find_course_course_lesson_registration, "field 'findCourseCourseLessonRegistration'");
    // course_main_bottom must be a LinearLayout to match courseMainBottom, which the activity
    // makes visible once class data arrives.
    view = finder.findRequiredView(source, R.id.course_main_bottom, "field 'courseMainBottom'");
    target.courseMainBottom = finder.castView(view, R.id.course_main_bottom, "field 'courseMainBottom'");
  }

  /**
   * Setting every field to null lets go of the views. Any field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.imgClassIcon = null;
    target.findAgencyName = null;
    target.findCourseType = null;
    target.txtCourseDetail = null;
    target.findAgencyClassName = null;
    target.findAgencyClassTeacher = null;
    target.classStudentNum = null;
    target.txtAgencyClassFinish = null;
    target.txtClassSurplus = null;
    target.findCourseAddress = null;
    target.findCourseNext = null;
    target.findCourseMeetConsult = null;
    target.findCourseCourseLessonRegistration = null;
    target.courseMainBottom = null;
  }
}
