/*
 * Connects ArtCircleScreenActivity's back image, segment tab bar and information pager to the
 * views in its inflated layout. bind fetches each id as a required view and casts it to the type
 * of the matching field before assigning; unbind nulls the same three fields so the activity holds
 * no view references after unbinding.
 */
package com.selrirex.iart.artcircle;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ArtCircleScreenActivity$$ViewBinder<T extends com.selrirex.iart.artcircle.ArtCircleScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.activity_segment_tab, "field 'activitySegmentTab'");
    target.activitySegmentTab = finder.castView(view, R.id.activity_segment_tab, "field 'activitySegmentTab'");
    view = finder.findRequiredView(source, R.id.vp_information, "field 'vpInformation'");
    target.vpInformation = finder.castView(view, R.id.vp_information, "field 'vpInformation'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.activitySegmentTab = null;
    target.vpInformation = null;
  }
}
