/*
 * Binds the notice list and its progress layout into the fragment's two fields, failing with the
 * field's name if either view is missing or of the wrong type. unbind nulls both fields again.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class ClassNotFragemtn$$ViewBinder<T extends ClassNotFragemtn> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (XListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = (ProgressActivity) finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.progressLayout = null;
  }
}
