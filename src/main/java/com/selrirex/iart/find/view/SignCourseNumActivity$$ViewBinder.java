/*
 * Finds the course-hours ListView and the CommonTitle action bar of SignCourseNumActivity in the
 * source, casts each to its field type and assigns it. unbind nulls both fields. actionBar stays
 * null until bind runs, and initView calls getRightTxt() on it.
 */
package com.selrirex.iart.find.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class SignCourseNumActivity$$ViewBinder<T extends SignCourseNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_hours_list, "field 'courseHoursList'");
    target.courseHoursList = finder.castView(view, R.id.course_hours_list, "field 'courseHoursList'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override public void unbind(T target) {
    target.courseHoursList = null;
    target.actionBar = null;
  }
}
