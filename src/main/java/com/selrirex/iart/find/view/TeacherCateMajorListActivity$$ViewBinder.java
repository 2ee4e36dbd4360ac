/*
 * Assigns the two list views of TeacherCateMajorListActivity from the layout in bind, failing on a
 * missing id or a wrong view type. unbind sets both fields back to null.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class TeacherCateMajorListActivity$$ViewBinder<T extends TeacherCateMajorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_major_listview, "field 'mainMajorListview'");
    target.mainMajorListview = finder.castView(view, R.id.main_major_listview, "field 'mainMajorListview'");
    view = finder.findRequiredView(source, R.id.minor_major_listview, "field 'minorMajorListview'");
    target.minorMajorListview = finder.castView(view, R.id.minor_major_listview, "field 'minorMajorListview'");
  }

  /**
   * Must clear exactly the fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mainMajorListview = null;
    target.minorMajorListview = null;
  }
}
