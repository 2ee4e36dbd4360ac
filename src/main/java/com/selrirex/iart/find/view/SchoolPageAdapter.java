/*
 * Supplies the school tabs to a ViewPager, one page per title, each a new SchoolPage built from
 * the shared id. pageList holds the SchoolPage currently created at each position, so the
 * activity's tab listeners can look up a position's scroll container. Destroyed positions go back
 * to null.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.common.scroll.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

public class SchoolPageAdapter extends PagerAdapter {
    public List<SchoolPage> pageList = null;
    private List<String> titleList = null;
    private ScrollableLayout rootView = null;
    private String type_id = null;
    private Activity activity;

    public SchoolPageAdapter(Activity activity ,ScrollableLayout rootView, List<String> titleList,String type_id) {
        this.titleList = titleList;
        this.rootView = rootView;
        this.type_id = type_id;
        this.activity = activity;
        // Fills pageList with one null per title, so that set(position, …) in instantiateItem is
        // valid for every index. With no titles, pageList stays empty.
        pageList = new ArrayList<>(titleList.size());
        for (int i = titleList.size() - 1; i >= 0; i--) {
            pageList.add(null);
        }
    }

    @Override
    public int getCount() {
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new SchoolPage is built on every instantiation. The page's view is returned as the
        // key, which matches the identity check in isViewFromObject.
        SchoolPage page = new SchoolPage(activity, type_id);
        pageList.set(position, page);

        // The first page added to an empty container becomes the scroll container before any tab
        // or page event fires.
        if (container.getChildCount() == 0) {
            rootView.getHelper().setCurrentScrollableContainer(page);

        }
        container.addView(page.getView());
        return page.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the slot means the tab listeners get null for a page the pager has released.
        pageList.set(position, null);
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? "" : titleList.get(position);
    }
}
