/*
 * ViewPager adapter that builds a FindPage for a tab when the pager asks for it. The page's
 * XListView serves as both the attached view and the key object. pageList keeps one slot per
 * title: a slot is filled while its tab is attached and set back to null when the tab is
 * destroyed. Callers of getPageList therefore see null for tabs that are off screen.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FindPageAdapter extends PagerAdapter {

    private Activity activity;
    private List<FindPage> pageList = null;
    private List<String> titleList = null;
    private ViewPageItem viewPageItem = null;

    public FindPageAdapter(Activity activity, List<String> titleList,  ViewPageItem viewPageItem){
        this.titleList = titleList;
        this.activity = activity;
        this.viewPageItem = viewPageItem;
        // The capacity alone gives size 0; the loop fills one null per title so that set(position)
        // in instantiateItem cannot go out of bounds.
        pageList = new ArrayList<FindPage>(titleList.size());
        for(int i=titleList.size()-1; i>=0;i--){
            pageList.add(null);
        }
    }

    public List<FindPage> getPageList() {
        return pageList;
    }

    public void setPageList(List<FindPage> pageList) {
        this.pageList = pageList;
    }

    @Override
    public int getCount() {
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the same view it adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh FindPage is built each time a position is instantiated, so a revisited tab
        // reloads its data.
        FindPage findPage = new FindPage(activity, position,viewPageItem);
        pageList.set(position, findPage);
        container.addView(findPage.getxListView());
        return findPage.getxListView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pageList.set(position,null);
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
