/*
 * Fills the view fields of TeacherActivity_715 from its layout and clears them again. bind looks
 * up each id in source, casts the view to the field's type and assigns it; unbind sets the same
 * nine fields back to null, so the two methods must list the same fields.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class TeacherActivity_715$$ViewBinder<T extends TeacherActivity_715> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description when the id is missing from the
   * layout. Each castView fails when the view is not of the field's type. So a layout change shows
   * up at bind time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.teacher_header_img, "field 'teacherHeaderImg'");
    target.teacherHeaderImg = finder.castView(view, R.id.teacher_header_img, "field 'teacherHeaderImg'");
    view = finder.findRequiredView(source, R.id.agency_teacher_name_tv, "field 'agencyTeacherName'");
    target.agencyTeacherName = finder.castView(view, R.id.agency_teacher_name_tv, "field 'agencyTeacherName'");
    view = finder.findRequiredView(source, R.id.agency_teacher_age_tv, "field 'agencyTeacherAge'");
    target.agencyTeacherAge = finder.castView(view, R.id.agency_teacher_age_tv, "field 'agencyTeacherAge'");
    view = finder.findRequiredView(source, R.id.agency_teacher_sc_tv, "field 'agencyTeacherSc'");
    target.agencyTeacherSc = finder.castView(view, R.id.agency_teacher_sc_tv, "field 'agencyTeacherSc'");
    view = finder.findRequiredView(source, R.id.agency_teacher_desc, "field 'agencyTeacherDesc'");
    target.agencyTeacherDesc = finder.castView(view, R.id.agency_teacher_desc, "field 'agencyTeacherDesc'");
    view = finder.findRequiredView(source, R.id.teacher_collect_img, "field 'teacherCollectImg'");
    target.teacherCollectImg = finder.castView(view, R.id.teacher_collect_img, "field 'teacherCollectImg'");
    view = finder.findRequiredView(source, R.id.agency_teacher_bg, "field 'agencyTeacherBg'");
    target.agencyTeacherBg = finder.castView(view, R.id.agency_teacher_bg, "field 'agencyTeacherBg'");
    view = finder.findRequiredView(source, R.id.agency_teacher_intro, "field 'agencyTeacherIntro'");
    target.agencyTeacherIntro = finder.castView(view, R.id.agency_teacher_intro, "field 'agencyTeacherIntro'");
  }

  /**
   * After this call, any use of these fields in the activity sees null, and the views are no
   * longer held through them.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.teacherHeaderImg = null;
    target.agencyTeacherName = null;
    target.agencyTeacherAge = null;
    target.agencyTeacherSc = null;
    target.agencyTeacherDesc = null;
    target.teacherCollectImg = null;
    target.agencyTeacherBg = null;
    target.agencyTeacherIntro = null;
  }
}
