/*
 * Wires FragmentFind's two view fields. bind looks up tl_find and find_information as required
 * views, casts them to the tab layout and pager types, and stores them on the target. unbind sets
 * both fields back to null.
 */
package com.selrirex.iart.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FragmentFind$$ViewBinder<T extends FragmentFind> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_find, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.tl_find, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.find_information, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.find_information, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
