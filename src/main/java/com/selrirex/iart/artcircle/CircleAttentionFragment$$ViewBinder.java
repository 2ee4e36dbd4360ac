/*
 * Connects CircleAttentionFragment's list view and progress layout to the views in the fragment's
 * inflated layout. bind looks up each id as a required view and casts it to the field's type;
 * unbind sets both fields back to null.
 */
package com.selrirex.iart.artcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class CircleAttentionFragment$$ViewBinder<T extends com.selrirex.iart.artcircle.CircleAttentionFragment> implements ButterKnife.ViewBinder<T> {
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
    target.listview = null;
    target.progressLayout = null;
  }
}
