/*
 * Connects the course list screen's tab strip, pager, title bar and add button to their fields.
 * bind finds each required view by id in the source and casts it to the declared type, so a layout
 * missing one of these ids fails at bind time. unbind sets all four fields to null so the activity
 * holds no view references afterwards.
 */
package com.selrirex.iart.usercenter.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.flyco.tablayout.SlidingTabLayout;

public class TeacherAndAgencyCourseListActivity$$ViewBinder<T extends TeacherAndAgencyCourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_course, "field 'tlCourse'");
    target.tlCourse = finder.castView(view, R.id.tl_course, "field 'tlCourse'");
    view = finder.findRequiredView(source, R.id.vp_information, "field 'vpInformation'");
    target.vpInformation = finder.castView(view, R.id.vp_information, "field 'vpInformation'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.btn_add_course, "field 'btnAddCourse'");
    target.btnAddCourse = finder.castView(view, R.id.btn_add_course, "field 'btnAddCourse'");
  }

  @Override public void unbind(T target) {
    target.tlCourse = null;
    target.vpInformation = null;
    target.actionBar = null;
    target.btnAddCourse = null;
  }
}
