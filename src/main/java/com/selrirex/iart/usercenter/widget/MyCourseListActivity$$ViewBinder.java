/*
 * Wires the four views of the course-list screen into MyCourseListActivity's fields and clears
 * them again. bind finds each required view by resource id in the given source and casts it to the
 * field's declared type; the quoted field name is used in the failure message when a view is
 * absent or of the wrong type. unbind sets the same four fields back to null.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class MyCourseListActivity$$ViewBinder<T extends MyCourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_enroll_course, "field 'txtEnrollCourse'");
    target.txtEnrollCourse = finder.castView(view, R.id.txt_enroll_course, "field 'txtEnrollCourse'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
  }

  /**
   * After this runs, the activity's view fields are null, which is why its late callbacks such as
   * hideLoading check listview before use.
   */
  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.listview = null;
    target.txtEnrollCourse = null;
    target.progressLayout = null;
  }
}
