/*
 * Binds the activity home fragment's sliding tab strip and view pager into its fields, then nulls
 * both on unbind. findRequiredView throws if either id is missing, and castView throws if a view
 * is not of the field's type.
 */
package com.selrirex.iart.campaign.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityHomeFragment$$ViewBinder<T extends ActivityHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_slide_tab, "field 'tlInformation'");
    target.tlInformation = finder.castView(view, R.id.activity_slide_tab, "field 'tlInformation'");
    view = finder.findRequiredView(source, R.id.vp_information, "field 'vpInformation'");
    target.vpInformation = finder.castView(view, R.id.vp_information, "field 'vpInformation'");
  }

  @Override public void unbind(T target) {
    target.tlInformation = null;
    target.vpInformation = null;
  }
}
