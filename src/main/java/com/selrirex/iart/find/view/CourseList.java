/*
 * Shows the list of courses on a course-detail tab, using an XListView that loads more rows from
 * the footer and gets its rows from a CourseDetailPresent. The constructor inflates the layout,
 * sets up the list, builds the adapter over a shared list and then requests page 1 for the given
 * class id. Results come back through the CommonBeanView callbacks: showSuccess either replaces or
 * appends rows depending on isLoadMore, and hideLoading stops the footer and header animations.
 * Paging state lives in page, isLoadMore and maxPage, which onLoadMore and onRefresh update before
 * each request.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.present.CourseDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.usercenter.model.CourseBean;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：课程详情的课程
 */

public class CourseList implements CommonBeanView, XListView.IXListViewListener {
    private Activity context = null;
    private View view = null;
    private CourseDetailPresent courseDetailPresent = null;
    private List<Course> list = null;
    private CommonAdapter adapter = null;
    private XListView xListView = null;
    /**
     * Next page to request on load-more. It starts at 2 because the first request asks for page 1,
     * and showSuccess advances it only after a load-more page arrives.
     */
    private int page = 2;
    private boolean isLoadMore = false;
    private String class_id = null;
    private CourseBean courseBean = null;
    /**
     * Page count from the last response. onLoadMore compares page with it, so while it is 0 any
     * load-more attempt reports that there is no more data.
     */
    int maxPage = 0;

    public CourseList(Activity context, String classId) {
        this.context = context;
        this.class_id = classId;
        // initView must run first, because initData sets the adapter on the xListView that
        // initView creates.
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        courseDetailPresent = new CourseDetailPresent(context, this);
        xListView.setAdapter(adapter = new CommonAdapter<Course>(context, R.layout.agency_recommend_course_item, list) {
            @Override
            public void convert(final ViewHolder holder, final Course course) {
                holder.displayNetPic(AysApplication.getInstance(), course.cover_url, R.id.agency_course_item_icon);
                holder.setText(R.id.agency_course_item_title, course.title);
                holder.setText(R.id.agency_course_item_money, "￥" + course.price);
                // An empty time is shown as-is, so the row stays blank instead of showing a bare
                // label. Any other value gets the label prefix, and the teacher name below follows
                // the same rule.
                if ("".equals(course.teach_time)) {
                    holder.setText(R.id.agency_course_item_time, course.teach_time);
                } else {
                    holder.setText(R.id.agency_course_item_time, "上课时间：" + course.teach_time);
                }
                if ("".equals(course.teacher_name)) {
                    holder.setText(R.id.agency_course_item_teacher, course.teacher_name);
                } else {
                    holder.setText(R.id.agency_course_item_teacher, "老师：" + course.teacher_name);
                }
                holder.setText(R.id.agency_course_item_type_name, course.type_name);
                holder.setOnClickListener(R.id.agency_teacher_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (course != null) {
                            Goto.toCourseDetail(context,"" + course.class_id);
                        }
                    }
                });


            }
        });
        getServerData(class_id);
    }


    private void getServerData(String class_id) {
        // Always asks for page 1. It is used for the first load and for refresh, while load-more
        // calls the presenter with page directly.
        courseDetailPresent.getCourseList(String.valueOf(1), class_id);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.xlistview_no_title, null);
        xListView = (XListView) view.findViewById(R.id.listview);
        initListView();
    }

    private void initListView() {
        // Only the load-more footer is active here; pull-to-refresh is switched off.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.setXListViewListener(this);
    }

    public XListView getRecyclerView() {
        return xListView;
    }


    public View getView() {
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (xListView != null) {
            xListView.stopLoadMore();
            xListView.stopRefresh();
        }
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        courseBean = bean.parseObject(CourseBean.class);
        if (courseBean != null && courseBean.list != null) {
            // With maxPage of 1 there is nothing further to fetch, so the footer is turned off.
            maxPage = DensityUtil.getMaxPage(courseBean.count, courseBean.perpage);
            if (maxPage == 1) {
                xListView.setPullLoadEnable(false);
            }
            // A load-more response means page was just fetched, so page moves on to the next one;
            // any other response replaces the rows. For example, after the first load page is 2,
            // onLoadMore requests 2, and this step raises page to 3.
            if (isLoadMore) {
                page++;
            } else {
                list.clear();
            }
            list.addAll(courseBean.list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onRefresh() {
        // Resets paging to the state after the first load: the next load-more requests page 2, and
        // the new response replaces the rows.
        isLoadMore = false;
        page = 2;
        xListView.setPullLoadEnable(true);
        getServerData(class_id);
    }

    @Override
    public void onLoadMore() {
        // A page past maxPage means every page has been fetched. With maxPage 3, requests for 2
        // and 3 go out, then page is 4 and the footer is disabled with a notice.
        if (page > maxPage) {
            T.showShort(context, "已经没有更多信息了");
            xListView.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            courseDetailPresent.getCourseList(String.valueOf(page), class_id);
        }
    }
}
