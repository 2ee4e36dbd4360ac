/*
 * Binds WBListActivity's contact_list field to the ListView with id contact_list: bind looks up
 * that required view and casts it into the field, and unbind sets the field back to null.
 */
package com.selrirex.iart.artcircle;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class WBListActivity$$ViewBinder<T extends WBListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_list, "field 'contact_list'");
    target.contact_list = finder.castView(view, R.id.contact_list, "field 'contact_list'");
  }

  @Override public void unbind(T target) {
    target.contact_list = null;
  }
}
