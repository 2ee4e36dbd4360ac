/*
 * Wires the six views of the video screen into MyVideoActivity's fields and clears them again.
 * bind finds each required view by resource id in the given source and casts it to the field's
 * declared type; the quoted field name appears in the failure message when a view is missing or
 * mismatched. unbind sets all six fields back to null, which the activity's null checks in
 * showAgencySuccess and hideLoading guard against.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableGridView;

public class MyVideoActivity$$ViewBinder<T extends MyVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.txt_album_num, "field 'txtAlbumNum'");
    target.txtAlbumNum = finder.castView(view, R.id.txt_album_num, "field 'txtAlbumNum'");
    // castView casts to the field's declared type, so this id must be a PullableGridView in the
    // layout or binding fails.
    view = finder.findRequiredView(source, R.id.agency_recycle_view, "field 'agencyRecycleView'");
    target.agencyRecycleView = finder.castView(view, R.id.agency_recycle_view, "field 'agencyRecycleView'");
    view = finder.findRequiredView(source, R.id.agency_refresh_view, "field 'agencyRefreshView'");
    target.agencyRefreshView = finder.castView(view, R.id.agency_refresh_view, "field 'agencyRefreshView'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.txt_add_album, "field 'txtAddAlbum'");
    target.txtAddAlbum = finder.castView(view, R.id.txt_add_album, "field 'txtAddAlbum'");
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.txtAlbumNum = null;
    target.agencyRecycleView = null;
    target.agencyRefreshView = null;
    target.progressLayout = null;
    target.txtAddAlbum = null;
  }
}
