/*
 * Binds the notification fragment's two view fields by id. bind looks up each required view in the
 * source and casts it to the field's type, so binding fails if either id is absent. unbind clears
 * both fields so the fragment drops its view references.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class SystemNotFragemtn$$ViewBinder<T extends SystemNotFragemtn> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.progressLayout = null;
  }
}
