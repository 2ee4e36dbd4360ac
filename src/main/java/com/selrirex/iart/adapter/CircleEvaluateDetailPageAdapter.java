/*
 * A PagerAdapter with exactly one page, a CircleEvaluateDetailPage built from the comment id and
 * the comment. The page is held in pageList: destroyItem nulls the slot and instantiateItem
 * rebuilds the page, so pageList.get(0) can be null between those two calls. When a page is added
 * to an empty container, it is registered as the current scrollable container of the
 * ScrollableLayout's helper, so that layout scrolls together with this page.
 */
package com.selrirex.iart.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.model.info.CircleEvaluateDetailListInfo;
import com.selrirex.iart.view.CircleEvaluateDetailPage;

import java.util.ArrayList;
import java.util.List;

/**
 * The single page of replies to one circle comment, starting with the first page of replies
 * already loaded. The page is built in the constructor, because the screen reads pageList right
 * after creating the adapter.
 */
public class CircleEvaluateDetailPageAdapter extends PagerAdapter {
    public List<CircleEvaluateDetailPage> pageList = new ArrayList<>();
    private ScrollableLayout rootView;
    private Activity activity;
    private String id;
    private CircleEvaluateDetailListInfo comment;

    public CircleEvaluateDetailPageAdapter(Activity activity, ScrollableLayout rootView, String id,
                                           CircleEvaluateDetailListInfo comment) {
        this.activity = activity;
        this.rootView = rootView;
        this.id = id;
        this.comment = comment;
        pageList.add(new CircleEvaluateDetailPage(activity, id, comment));
    }

    @Override
    public int getCount() {
        // Always 1, so position is always 0 and pageList's single slot always exists.
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CircleEvaluateDetailPage page = pageList.get(position);
        if (page == null) {
            page = new CircleEvaluateDetailPage(activity, id, comment);
            pageList.set(position, page);
        }
        // Only a page added to an empty container becomes the helper's scrollable container.
        if (container.getChildCount() == 0) {
            rootView.getHelper().setCurrentScrollableContainer(page);
        }
        container.addView(page.getView());
        return page.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The slot is set to null instead of being removed, so the list keeps size 1 and
        // set(position, ...) in instantiateItem stays valid.
        pageList.set(position, null);
        container.removeView((View) view);
    }
}
