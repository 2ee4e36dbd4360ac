/*
 * Attaches DiscoveryFragment's five view fields to views inside a source object and detaches them
 * again. For each field, bind has the Finder look up the id as a required view, which fails with
 * the quoted field description if the view is missing. castView then converts the view to the
 * field's type before it is stored on the target. unbind nulls the same five fields, so the target
 * stops holding the views.
 */
package com.selrirex.iart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_major_listview, "field 'mainMajorListview'");
    target.mainMajorListview = finder.castView(view, R.id.main_major_listview, "field 'mainMajorListview'");
    view = finder.findRequiredView(source, R.id.minor_major_listview, "field 'minorMajorListview'");
    target.minorMajorListview = finder.castView(view, R.id.minor_major_listview, "field 'minorMajorListview'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.img_ds_ad, "field 'imgDsAd'");
    target.imgDsAd = finder.castView(view, R.id.img_ds_ad, "field 'imgDsAd'");
    view = finder.findRequiredView(source, R.id.tv_neary_agency, "field 'tvNearyAgency'");
    target.tvNearyAgency = finder.castView(view, R.id.tv_neary_agency, "field 'tvNearyAgency'");
  }

  @Override public void unbind(T target) {
    target.mainMajorListview = null;
    target.minorMajorListview = null;
    target.actionBar = null;
    target.imgDsAd = null;
    target.tvNearyAgency = null;
  }
}
