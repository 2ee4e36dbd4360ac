/*
 * Binds the six views of MyAlbumActivity to its @Bind fields by resource id, and clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field string if
 * the layout lacks it. It then casts each view with castView to the field's type, such as
 * PullableGridView or PullToRefreshLayout. unbind sets the same six fields to null. After that,
 * the activity's null checks in hideLoading and showAgencySuccess make late presenter callbacks
 * return early.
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

public class MyAlbumActivity$$ViewBinder<T extends MyAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.txt_album_num, "field 'txtAlbumNum'");
    target.txtAlbumNum = finder.castView(view, R.id.txt_album_num, "field 'txtAlbumNum'");
    view = finder.findRequiredView(source, R.id.agency_recycle_view, "field 'agencyRecycleView'");
    target.agencyRecycleView = finder.castView(view, R.id.agency_recycle_view, "field 'agencyRecycleView'");
    view = finder.findRequiredView(source, R.id.agency_refresh_view, "field 'agencyRefreshView'");
    target.agencyRefreshView = finder.castView(view, R.id.agency_refresh_view, "field 'agencyRefreshView'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.txt_add_album, "field 'txtAddAlbum'");
    target.txtAddAlbum = finder.castView(view, R.id.txt_add_album, "field 'txtAddAlbum'");
  }

  @Override public void unbind(T target) {
    // Every field that bind sets is set to null here; a field added to one method must be added to
    // the other.
    target.actionBar = null;
    target.txtAlbumNum = null;
    target.agencyRecycleView = null;
    target.agencyRefreshView = null;
    target.progressLayout = null;
    target.txtAddAlbum = null;
  }
}
