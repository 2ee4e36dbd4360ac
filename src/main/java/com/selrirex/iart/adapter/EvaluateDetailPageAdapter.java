/*
 * A one-page PagerAdapter whose page is an EvaluateDetailPage built from the comment id. pageList
 * keeps that page: destroyItem nulls the slot and instantiateItem creates a new page when it finds
 * null. The page added to an empty container becomes the ScrollableLayout helper's current
 * scrollable container.
 */
package com.selrirex.iart.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.view.EvaluateDetailPage;

import java.util.ArrayList;
import java.util.List;

/**
 * The single page of replies to one comment. The page is built in the constructor, because the
 * screen reads pageList right after creating the adapter.
 */
public class EvaluateDetailPageAdapter extends PagerAdapter {
    public List<EvaluateDetailPage> pageList = new ArrayList<>();
    private ScrollableLayout rootView;
    private Activity activity;
    private String id;

    public EvaluateDetailPageAdapter(Activity activity, ScrollableLayout rootView, String id) {
        this.activity = activity;
        this.rootView = rootView;
        this.id = id;
        pageList.add(new EvaluateDetailPage(activity, id));
    }

    @Override
    public int getCount() {
        // Always 1, so position is always 0.
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EvaluateDetailPage page = pageList.get(position);
        if (page == null) {
            page = new EvaluateDetailPage(activity, id);
            pageList.set(position, page);
        }
        // Only registers when this is the first child of the container.
        if (container.getChildCount() == 0) {
            rootView.getHelper().setCurrentScrollableContainer(page);
        }
        container.addView(page.getView());
        return page.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Nulled rather than removed so the list keeps its one slot for the next instantiateItem.
        pageList.set(position, null);
        container.removeView((View) view);
    }
}
