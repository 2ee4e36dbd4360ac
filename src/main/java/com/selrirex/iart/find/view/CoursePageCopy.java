/*
 * Wraps one course-detail tab and exposes its inner scrolling view to the scroll helper. The page
 * index picks the content: 0 is the course info page with a ScrollView, 1 is the CourseList with
 * its XListView, and 2 is the evaluation page with a RecyclerView.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import com.selrirex.iart.common.scroll.ScrollableHelper;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.CourseDetailBean;

/**
 * 文件描述：课程详情的一个
 */

public  class CoursePageCopy implements ScrollableHelper.ScrollableContainer {
    private View view = null;
    /**
     * Also decides which field getScrollableView returns, so it must match the case chosen in the
     * constructor.
     */
    private  int page = -1 ;
    private ScrollView scrollView = null;
    private RecyclerView recyclerView = null;
    private XListView xListView = null;
    private CourseInfoPage courseInfoPage = null;
    private CourseList courseList = null;
    public CourseEvaluate courseEvaluate = null;
    private String classId = null;
    public CoursePageCopy(Activity context,int page,String class_id,CourseDetailBean courseBean) {
        this.page = page;
        switch (page) {
            case 0:
                courseInfoPage = new CourseInfoPage(context,courseBean);
                view = courseInfoPage.getView();
                scrollView = courseInfoPage.getScrollView();
                break;
            case 1:
                courseList = new CourseList(context,class_id);
                view = courseList.getView();
                xListView = courseList.getRecyclerView();
                break;
            case 2:
                courseEvaluate = new CourseEvaluate(context, "3", class_id,courseBean);
                view = courseEvaluate.getView();
                recyclerView = courseEvaluate.getRecyclerView();
                break;
            default:
                break;
        }
    }


    @Override
    public View getScrollableView() {
        // Only the field filled for this page index is non-null. An index outside 0 to 2 builds
        // nothing, so the recyclerView branch returns null.
        return page == 0 ? scrollView : (page == 1) ? xListView : recyclerView;
    }

    public View getView() {
        return view;
    }

}
