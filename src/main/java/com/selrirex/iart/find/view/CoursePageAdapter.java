/*
 * Pager adapter for the course-detail tabs, with one page per title, each built as a
 * CoursePageCopy for its position with the shared class id and detail bean. pageList tracks which
 * pages currently exist and holds null for positions the pager has not created or has destroyed.
 * The first page added to an empty container is registered as the ScrollableLayout's current
 * scrollable container.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.find.model.CourseDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：课程详情适配器
 */

public class CoursePageAdapter extends PagerAdapter {
    public  List<CoursePageCopy> pageList = null;
    private List<String> titleList = null;
    private ScrollableLayout rootView = null;
    private Activity activity;
    private CourseDetailBean courseBean;
    private String class_id;

    public CoursePageAdapter(Activity activity,ScrollableLayout rootView,List<String> titleList,String class_id,CourseDetailBean courseBean) {
        this.titleList = titleList;
        this.rootView = rootView;
        pageList = new ArrayList<CoursePageCopy>(titleList.size());
        this.activity = activity;
        this.courseBean = courseBean;
        this.class_id = class_id;
        // Fills the list with nulls so pageList.set works for every position. The initial capacity
        // alone leaves the list empty, and set would throw.
        for (int i = titleList.size()-1; i>=0;i--){
            pageList.add(null);
        }
    }
    @Override
    public int getCount() {
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CoursePageCopy coursePage = new CoursePageCopy(activity,position,class_id,courseBean);
        pageList.set(position,coursePage);
        if(container.getChildCount() == 0){
            rootView.getHelper().setCurrentScrollableContainer(coursePage);
        }
        container.addView(coursePage.getView());
        // The page's view is itself the key object, which is why isViewFromObject compares by
        // identity.
        return coursePage.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pageList.set(position,null);
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? "" : titleList.get(position);
    }
}
