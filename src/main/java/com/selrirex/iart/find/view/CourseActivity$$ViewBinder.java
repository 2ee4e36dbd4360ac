/*
 * Binds fifteen view fields of a CourseActivity to the views with matching resource ids in the
 * given source, and clears those fields again. bind looks up each id with findRequiredView, which
 * fails with the quoted field description when the id is absent, then casts the view to the
 * field's type. unbind nulls the same fields so the activity no longer holds the views.
 */
package com.selrirex.iart.find.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Generic over T, so one binder serves CourseActivity and its subclasses; it writes the target's
 * package-private fields directly.
 */
public class CourseActivity$$ViewBinder<T extends com.selrirex.iart.find.view.CourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed by the castView call right
    // after it.
    View view;
    // The third argument is only the description shown when the lookup or cast fails, so it must
    // name the field actually being assigned.
    view = finder.findRequiredView(source, R.id.course_main_top, "field 'courseMainTop'");
    target.courseMainTop = finder.castView(view, R.id.course_main_top, "field 'courseMainTop'");
    view = finder.findRequiredView(source, R.id.find_course_title, "field 'findCourseTitle'");
    target.findCourseTitle = finder.castView(view, R.id.find_course_title, "field 'findCourseTitle'");
    view = finder.findRequiredView(source, R.id.find_course_type, "field 'findCourseType'");
    target.findCourseType = finder.castView(view, R.id.find_course_type, "field 'findCourseType'");
    view = finder.findRequiredView(source, R.id.find_course_price, "field 'findCoursePrice'");
    target.findCoursePrice = finder.castView(view, R.id.find_course_price, "field 'findCoursePrice'");
    view = finder.findRequiredView(source, R.id.find_course_process, "field 'findCourseProcess'");
    target.findCourseProcess = finder.castView(view, R.id.find_course_process, "field 'findCourseProcess'");
    view = finder.findRequiredView(source, R.id.find_course_consult, "field 'findCourseConsult'");
    target.findCourseConsult = finder.castView(view, R.id.find_course_consult, "field 'findCourseConsult'");
    view = finder.findRequiredView(source, R.id.find_course_collect, "field 'findCourseCollect'");
    target.findCourseCollect = finder.castView(view, R.id.find_course_collect, "field 'findCourseCollect'");
    view = finder.findRequiredView(source, R.id.find_course_phone_consult, "field 'findCoursePhoneConsult'");
    target.findCoursePhoneConsult = finder.castView(view, R.id.find_course_phone_consult, "field 'findCoursePhoneConsult'");
    view = finder.findRequiredView(source, R.id.find_course_course_lesson_registration, "field 'findCourseCourseLessonRegistration'");
    target.findCourseCourseLessonRegistration = finder.castView(view, R.id.find_course_course_lesson_registration, "field 'findCourseCourseLessonRegistration'");
    view = finder.findRequiredView(source, R.id.find_course_collect_img, "field 'findCourseCollectImg'");
    target.findCourseCollectImg = finder.castView(view, R.id.find_course_collect_img, "field 'findCourseCollectImg'");
    view = finder.findRequiredView(source, R.id.course_collect_txt, "field 'courseCollectTxt'");
    target.courseCollectTxt = finder.castView(view, R.id.course_collect_txt, "field 'courseCollectTxt'");
    // The field name differs from the id here (meetCourse vs find_course_meet_consult); the
    // description follows the field, not the id.
    view = finder.findRequiredView(source, R.id.find_course_meet_consult, "field 'meetCourse'");
    target.meetCourse = finder.castView(view, R.id.find_course_meet_consult, "field 'meetCourse'");
    // castView's return type is inferred from the field being assigned, so a layout view of
    // another class fails at this cast, naming courseViewpager.
    view = finder.findRequiredView(source, R.id.course_viewpager, "field 'courseViewpager'");
    target.courseViewpager = finder.castView(view, R.id.course_viewpager, "field 'courseViewpager'");
    view = finder.findRequiredView(source, R.id.course_slide_tab, "field 'courseSlideTab'");
    target.courseSlideTab = finder.castView(view, R.id.course_slide_tab, "field 'courseSlideTab'");
    view = finder.findRequiredView(source, R.id.course_scrollable_layout, "field 'courseScrollableLayout'");
    target.courseScrollableLayout = finder.castView(view, R.id.course_scrollable_layout, "field 'courseScrollableLayout'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields bind sets; a field left out here would keep its view reachable
    // from the activity after unbinding.
    target.courseMainTop = null;
    target.findCourseTitle = null;
    target.findCourseType = null;
    target.findCoursePrice = null;
    target.findCourseProcess = null;
    target.findCourseConsult = null;
    target.findCourseCollect = null;
    target.findCoursePhoneConsult = null;
    target.findCourseCourseLessonRegistration = null;
    target.findCourseCollectImg = null;
    target.courseCollectTxt = null;
    target.meetCourse = null;
    target.courseViewpager = null;
    target.courseSlideTab = null;
    target.courseScrollableLayout = null;
  }
}
