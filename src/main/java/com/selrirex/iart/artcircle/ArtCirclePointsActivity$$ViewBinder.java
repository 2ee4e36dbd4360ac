/*
 * Connects ArtCirclePointsActivity's back image, segment tab bar and pager to the views of its
 * inflated layout. bind looks up each id as a required view and casts it to the field's type
 * before assigning it; unbind sets the same three fields back to null so the activity stops
 * holding those views.
 */
package com.selrirex.iart.artcircle;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ArtCirclePointsActivity$$ViewBinder<T extends com.selrirex.iart.artcircle.ArtCirclePointsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.activity_points_tab, "field 'activityPointsTab'");
    target.activityPointsTab = finder.castView(view, R.id.activity_points_tab, "field 'activityPointsTab'");
    view = finder.findRequiredView(source, R.id.vp_points, "field 'vpPoints'");
    target.vpPoints = finder.castView(view, R.id.vp_points, "field 'vpPoints'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.activityPointsTab = null;
    target.vpPoints = null;
  }
}
