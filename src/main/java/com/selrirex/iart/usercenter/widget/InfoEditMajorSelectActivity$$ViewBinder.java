/*
 * Binds InfoEditMajorSelectActivity's major list and title bar by resource id. unbind sets both
 * fields back to null.
 */
package com.selrirex.iart.usercenter.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class InfoEditMajorSelectActivity$$ViewBinder<T extends InfoEditMajorSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name here keeps the activity's own snake-case spelling, and the lookup fails if
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rv_agence_major, "field 'rv_agence_major'");
    target.rv_agence_major = finder.castView(view, R.id.rv_agence_major, "field 'rv_agence_major'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override
  public void unbind(T target) {
    target.rv_agence_major = null;
    target.actionBar = null;
  }
}
