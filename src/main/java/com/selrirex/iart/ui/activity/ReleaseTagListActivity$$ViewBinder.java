/*
 * Binds the activity's one ListView field to R.id.taglist, failing when that view is missing or
 * not a ListView, and clears the field again in unbind.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class ReleaseTagListActivity$$ViewBinder<T extends ReleaseTagListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.taglist, "field 'taglist'");
    target.taglist = (ListView) finder.castView(view, R.id.taglist, "field 'taglist'");
  }

  @Override
  public void unbind(T target) {
    target.taglist = null;
  }
}
