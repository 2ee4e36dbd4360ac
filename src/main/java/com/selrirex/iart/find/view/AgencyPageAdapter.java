/*
 * Supplies AgencyPage tabs to a ViewPager, one per title, building each page when it is needed and
 * dropping it when the pager destroys it. pageList mirrors the live pages by position so callers
 * can reach them. The first page added to an empty container becomes the scroll target of the
 * shared ScrollableLayout.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.find.model.AgencyHeadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构/名师50.界面
 *
 */
public class AgencyPageAdapter extends PagerAdapter {
    public List<AgencyPage> pageList = null;
    private List<String> titleList = null;
    private ScrollableLayout rootView = null;
    private String agency_id = null;
    private AgencyHeadInfo agencyHeadInfo = null;
    private Activity activity;

    public AgencyPageAdapter(Activity activity, ScrollableLayout rootView, List<String> titleList, String agency_id, AgencyHeadInfo agencyHeadInfo) {
        this.titleList = titleList;
        this.rootView = rootView;
        this.agency_id = agency_id;
        this.agencyHeadInfo = agencyHeadInfo;

        // The int argument only sets capacity, so the list still has size 0. The loop adds one
        // null per title so that set(position) is valid.
        pageList = new ArrayList<AgencyPage>(titleList.size());
        this.activity = activity;
        //一定要赋值为空，不然异常：IndexOutOfBoundsException: Index: 1, Size: 1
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

        // A fresh page, with new views and new requests, is built every time the pager
        // instantiates this position.
        AgencyPage agencyPage = new AgencyPage(activity, position, agency_id, agencyHeadInfo);
        pageList.set(position, agencyPage);

        // Only the first page placed into an empty container is registered as the scroll target;
        // this method does not switch it for later pages.
        if (container.getChildCount() == 0) {
            rootView.getHelper().setCurrentScrollableContainer(agencyPage);
        }
        container.addView(agencyPage.getView());
        // The page's root view serves as the key object, which is why isViewFromObject compares by
        // identity.
        return agencyPage.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the slot keeps pageList holding only the pages the pager currently has.
        pageList.set(position, null);
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? "" : titleList.get(position);
    }

}
