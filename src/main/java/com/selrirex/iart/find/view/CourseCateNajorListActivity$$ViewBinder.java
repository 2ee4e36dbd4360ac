/*
 * Connects the course category screen's seven annotated view fields to their layout views: bind
 * looks up each id in the source with findRequiredView, casts it to the field's type and assigns
 * it to the target, and unbind sets the same seven fields back to null.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import com.selrirex.iart.R;

public class CourseCateNajorListActivity$$ViewBinder<T extends com.selrirex.iart.find.view.CourseCateNajorListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the required variant, so a missing id stops binding with an error that quotes
   * the field description; the cast takes its type from the target field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_major_listview, "field 'mainMajorListview'");
    target.mainMajorListview = finder.castView(view, R.id.main_major_listview, "field 'mainMajorListview'");
    view = finder.findRequiredView(source, R.id.minor_major_listview, "field 'minorMajorListview'");
    target.minorMajorListview = finder.castView(view, R.id.minor_major_listview, "field 'minorMajorListview'");
    view = finder.findRequiredView(source, R.id.all_course, "field 'allCourse'");
    target.allCourse = finder.castView(view, R.id.all_course, "field 'allCourse'");
    view = finder.findRequiredView(source, R.id.one_by_one_course, "field 'oneByOneCourse'");
    target.oneByOneCourse = finder.castView(view, R.id.one_by_one_course, "field 'oneByOneCourse'");
    view = finder.findRequiredView(source, R.id.big_course, "field 'bigCourse'");
    target.bigCourse = finder.castView(view, R.id.big_course, "field 'bigCourse'");
    view = finder.findRequiredView(source, R.id.by_attention, "field 'byAttention'");
    target.byAttention = finder.castView(view, R.id.by_attention, "field 'byAttention'");
    view = finder.findRequiredView(source, R.id.by_distance, "field 'byDistance'");
    target.byDistance = finder.castView(view, R.id.by_distance, "field 'byDistance'");
  }

  /**
   * Clears exactly the fields bind assigned, so the target no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.mainMajorListview = null;
    target.minorMajorListview = null;
    target.allCourse = null;
    target.oneByOneCourse = null;
    target.bigCourse = null;
    target.byAttention = null;
    target.byDistance = null;
  }
}
