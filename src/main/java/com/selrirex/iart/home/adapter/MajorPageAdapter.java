/*
 * Serves pages from a list of views that were built outside the adapter. Each page's View is its
 * own key object, and every page is reported as changed, so a notify makes the pager remove all
 * the pages and add them back.
 */
package com.selrirex.iart.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the home major grid; the pages are rebuilt on every load, so each notify redraws them all.
 */
public class MajorPageAdapter extends PagerAdapter {
    private List<View> views;

    public MajorPageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The stored view is added as it is, so it must have no parent; destroyItem removes it so
        // it can be added again later.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Because no page reports a kept position, notifyDataSetChanged destroys every page and
        // creates each one again.
        return POSITION_NONE;
    }
}
