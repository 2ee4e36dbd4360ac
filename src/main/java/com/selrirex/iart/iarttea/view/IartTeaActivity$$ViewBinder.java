/*
 * Wires IartTeaActivity's two @Bind fields. bind looks up the list view and title bar in the
 * source by id, requires each to exist and casts them to XListView and CommonTitle. unbind nulls
 * both fields so the activity no longer holds the views.
 */
package com.selrirex.iart.iarttea.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class IartTeaActivity$$ViewBinder<T extends com.selrirex.iart.iarttea.view.IartTeaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.listview, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.actionBar = null;
  }
}
