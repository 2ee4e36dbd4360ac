/*
 * Finds the required major list view in a TeachMajorActivity and stores it in agencyMajorList,
 * failing if the layout lacks it, and sets the field back to null on unbind.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class TeachMajorActivity$$ViewBinder<T extends TeachMajorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agency_major_list, "field 'agencyMajorList'");
    target.agencyMajorList = finder.castView(view, R.id.agency_major_list, "field 'agencyMajorList'");
  }

  @Override public void unbind(T target) {
    target.agencyMajorList = null;
  }
}
