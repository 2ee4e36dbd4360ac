/*
 * Connects ArtCirclePraiseActivity's pull-to-refresh list, its progress layout and its title bar
 * to the views in the inflated layout. bind fetches each id as a required view and casts it to the
 * field's declared type; unbind clears the same three fields to null so the activity no longer
 * references those views after unbinding.
 */
package com.selrirex.iart.artcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

public class ArtCirclePraiseActivity$$ViewBinder<T extends com.selrirex.iart.artcircle.ArtCirclePraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.progressLayout = null;
    target.actionBar = null;
  }
}
