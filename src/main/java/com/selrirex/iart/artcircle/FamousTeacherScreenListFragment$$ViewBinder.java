/*
 * ButterKnife binder for FamousTeacherScreenListFragment. bind finds the required listview and
 * progress_layout views in source, fails if either is absent, and assigns them to the fragment.
 * unbind sets both fields to null.
 */
package com.selrirex.iart.artcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class FamousTeacherScreenListFragment$$ViewBinder<T extends com.selrirex.iart.artcircle.FamousTeacherScreenListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fragment checks listview for null in its callbacks, which this reset makes false once
    // the view is gone.
    target.listview = null;
    target.progressLayout = null;
  }
}
