/*
 * Lists the courses of one agency, with a course count above a pull-to-refresh list and a progress
 * layout that switches between loading, content, empty and error views. initView builds the
 * adapter, sets up the list, shows loading, reads agency_id from the intent and requests page 1
 * from CourseListPresent. Replies come back through showSuccess, showEmpty, showFailed and
 * hideLoading. isLoadMore, curPage and maxInfoPage decide whether a reply replaces or extends
 * coursesInfos and when pull-up stops.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.present.CourseListPresent;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

/**
 * 课程列表
 */
public class AgencyCourseListActivity extends BaseActivity implements IAgencyCourstListView,
        XListView.IXListViewListener, AdapterView.OnItemClickListener {

    /**
     * 课程数量
     */
    @Bind(R.id.txt_class_num)
    TextView txtClassNum;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    /**
     * 进度条布局
     */
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

    @Bind(R.id.listview)
    XListView listview;
    /**
     * 课程集合
     */
    private ArrayList<Course> coursesInfos;
    private CommonAdapter mAdapter;
    /**
     * 课程列表presenter
     */
    private CourseListPresent present;
    /**
     *机构ID
     */
    private String agencyId;
    /**
     * 加载更多
     */
    private boolean isLoadMore = false;
    /**
     * 总页数
     */
    private int maxInfoPage = 0;
    /**
     * 记录当前页，默认为2
     */
    private int curPage = 2;
    /**
     * 进度条帮助类
     */
    private ProgressActivityUtils progressActivityUtils;
    /**
     * 课程类型
     */
    private int type = 1;


    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.course_list_fragment;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        //初始化列表数据
        coursesInfos = new ArrayList<Course>();
        //课程列表presenter
        present = new CourseListPresent(this, this);

        //课程列表数据适配
        listview.setAdapter(mAdapter = new CommonAdapter<Course>(this, R.layout.agency_recommend_course_item, coursesInfos) {
            @Override
            public void convert(ViewHolder holder, Course course) {
                holder.displayNetPic(AysApplication.getInstance(), course.cover_url, R.id.agency_course_item_icon);

                holder.setText(R.id.agency_course_item_title, course.title);
                holder.setText(R.id.agency_course_item_money, "￥" + course.price);
                if (!TextUtils.isEmpty(course.teach_time))
                    holder.setText(R.id.agency_course_item_time, "上课时间：" + course.teach_time);
                else
                    holder.setText(R.id.agency_course_item_time, "");
                if (!TextUtils.isEmpty(course.teacher_name))
                    holder.setText(R.id.agency_course_item_teacher, "老师：" + course.teacher_name);
                else
                    holder.setText(R.id.agency_course_item_teacher, "");
                holder.setText(R.id.agency_course_item_type_name, course.type_name);

            }
        });

        progressActivityUtils = new ProgressActivityUtils(AysApplication.getInstance(), progressLayout,
                errorClickListener);

        //初始化listview
        initListView();
        // The agency id is read before getServerData so the first request carries it. Without an
        // agency_id extra the id stays null and is still sent.
        progressActivityUtils.showLoading();
        // 从intent取得机构ID
        getDataToIntent();
        //获取服务端数据
        getServerData();

    }

    /**
     * 从intent取得机构ID
     */
    private void getDataToIntent() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        if (intent.hasExtra("agency_id")) {
            agencyId = intent.getStringExtra("agency_id");
        }
    }

    /**
     * 初始化listview
     */
    private void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);

        listview.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        // Every click that reaches here closes the screen; initView registers only the left title
        // button.
        finish();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // Switches to the content view and stops both pull indicators, since either pull may have
        // started the request.
        progressActivityUtils.showContent();
        //设置刷新状态
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    /**
     * 显示数据回调
     *
     * @param coursesInfo-课程集合
     * @param maxPage-最大页数
     * @param total_count-总个数
     */
    @Override
    public void showSuccess(ArrayList<Course> coursesInfo, int maxPage, int total_count) {
        //视图或数据为空的话  return
        if (listview == null || coursesInfos == null || txtClassNum == null || mAdapter == null)
            return;
        // Here only a maxPage of 1 disables pull-up; for larger values onLoadMore makes the
        // decision by comparing curPage with maxInfoPage.
        if (maxPage == 1) {
            listview.setPullLoadEnable(false);
        }
        //记录最大页数
        maxInfoPage = maxPage;
        //判断是否是加载更多数据
        if (!isLoadMore) {
            // Refresh replies reset the count and replace the list; load-more replies leave the
            // count unchanged.
            txtClassNum.setText("共有课程：" + total_count + "个");
            coursesInfos.clear();
            coursesInfos.addAll(coursesInfo);
        } else {
            // curPage names the next page to fetch, so it advances only after that page has
            // arrived.
            curPage++;
            coursesInfos.addAll(coursesInfo);
        }
        mAdapter.notifyDataSetChanged();//数据显示

    }

    @Override
    public void showFailed(String error) {
        // error must be non-null, since contains is called on it. Messages that mention the
        // network get the no-connection view, and all others get the generic error view.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        txtClassNum.setText("共有课程：0个");
        progressActivityUtils.showEmptry("暂无课程", "");
    }

    /**
     * 获取服务端数据
     */
    private void getServerData() {
        // Always fetches page 1, so it serves only the first load and refreshes; load-more builds
        // its own request with curPage.
        present.getAgencyClassList(agencyId, "1", isLoadMore);
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        // Resetting curPage to 2 makes the next load-more ask for the page after the one this
        // refresh fetches.
        curPage = 2;
        getServerData();
    }

    /**
     * 上拉加载回调
     */
    @Override
    public void onLoadMore() {
        //判断加载数据是否超过最大页
        if (curPage > maxInfoPage) {
            // Example with maxPage 3: after a refresh curPage is 2, so pull-up fetches 2 and
            // curPage becomes 3, then fetches 3 and curPage becomes 4. The next pull finds 4 > 3,
            // shows this toast and disables pull-up. Before any successful reply maxInfoPage is 0,
            // so a pull-up only shows the toast.
            T.showShort(AysApplication.getInstance(), "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getAgencyClassList(agencyId, curPage + "", isLoadMore);
        }
    }

    /**
     * listview item点击回调
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the tapped Course from the parent's adapter at the given position rather than from
        // coursesInfos, and opens its detail screen by id.
        Goto.toCourseDetail(this, "" + ((Course) parent.getAdapter().getItem(position)).id);
    }

    /**
     * 加载错误提示页监听
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retries page 1 and shows the content view right away, without waiting for the reply.
            onRefresh();
            progressActivityUtils.showContent();
        }
    };
}
