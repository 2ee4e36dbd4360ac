/*
 * Shows the user's course orders in a pull-to-refresh, paged list backed by a presenter. initView
 * builds the adapter over a shared list, shows a loading state and requests page 1; the presenter
 * answers through the ICourseView callbacks, which replace the list on refresh or append to it on
 * load-more, then notify the adapter. Paging state lives in isLoadMore, curPage and maxInfoPage:
 * refresh and delete reset to page 1, while load-more requests curPage until it passes the
 * server's page count. Failures and empty results swap the progress layout to an error or empty
 * view whose retry button refreshes.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.CourseOrderListAdapter;
import com.selrirex.iart.usercenter.present.CourseListPresent;
import com.selrirex.iart.usercenter.view.ICourseView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

public class CourseOrderListActivity
        extends BaseActivity
        implements ICourseView, XListView.IXListViewListener, AdapterView.OnItemClickListener, CourseOrderListAdapter.DeleteCourseOrderClick {


    /**
     * 我的课程列表数据
     */
    private ArrayList<Course> coursesInfos;
    /**
     * Adapter
     */
    private CourseOrderListAdapter mAdapter;

    /**
     * ListView
     */
    @Bind(R.id.listview)
    XListView listview;
    /**
     * ProgressActivity 全局
     */
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

    private ProgressActivityUtils progressActivityUtils;

    private CourseListPresent present;

    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    /**
     * true:加载更多
     * false:刷新
     */
    private boolean isLoadMore = false;

    /***
     * 获取服务器数据的分页信息
     */
    private int maxInfoPage = 0;

    /**
     * Next page to request on load-more; it starts at 2 because every refresh fetches page 1, and
     * only a successful append advances it.
     */
    private int curPage = 2; // 当前页

    private int curPosition = 0; // 当前Item

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_progressactivity;
    }

    @Override
    public void initView() {
        // Defaults to 1 when the caller passes no type; it is only handed on to the adapter.
        int type = getIntent().getIntExtra("type", 1);
        actionBar.setCenterText("课程订单");
        actionBar.getLeftRes().setOnClickListener(this);
        coursesInfos = new ArrayList<>();

        // The adapter shares coursesInfos, so later clear and addAll calls on that list change
        // what it displays.
        mAdapter = new CourseOrderListAdapter(this, type, this, coursesInfos);

        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        present = new CourseListPresent(this, this);
        initListView();
        listview.setAdapter(mAdapter);
        progressActivityUtils.showLoading();
        getServerData();
    }

    /***
     * 初始化XListView
     */
    private void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        // 设置监听器
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Stops both list indicators, since either a refresh or a load-more may be pending.
        progressActivityUtils.showContent();
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(ArrayList<Course> infos, final int maxPage) {
        if (null != listview && null != coursesInfos && null != mAdapter) {
            // A page shorter than 20 items is taken as the last, so pulling to load more is turned
            // off.
            if (infos.size() < 20) {
                listview.setPullLoadEnable(false);
            }

                maxInfoPage = maxPage;
                if (!isLoadMore) { // 更新
                    coursesInfos.clear();
                    coursesInfos.addAll(infos);
                } else {
                    curPage++; // 如果请求成功就++ 否则不变
                    coursesInfos.addAll(infos);
                }
                mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOverSuccess() {

    }

    @Override
    public void showActivationSuccess() {

    }

    @Override
    public void showDeleteSuccess() {
        // 删除后重新加载第一页
        isLoadMore = false;
        curPage = 2;
        if (listview != null) {
            // Re-enabled because a short last page may have disabled it in showSuccess.
            listview.setPullLoadEnable(true);
        }
        getServerData();
    }

    @Override
    public void showFailed(String error) {
        // Messages mentioning the network get the no-connection view; any other text gets the
        // generic error view.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        coursesInfos.clear();
        mAdapter.notifyDataSetChanged();
        progressActivityUtils.showEmptry("暂无课程", "");
    }

    /**
     * 请求网络数据
     */
    private void getServerData() {
        // 请求第一页
        present.getOrderList("1", isLoadMore);

    }

    @Override
    public void onRefresh() {
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // Example: with maxInfoPage 3, load-more requests pages 2 and 3, curPage reaches 4, and
        // the next pull shows the no-more toast and disables loading.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getOrderList(curPage + "", isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Goto.toCourseDetaily(this, ((Course) parent.getAdapter().getItem(position)).order_id+"");
    }

    @Override
    public void deleteClick(int position) {
        curPosition = position;
        // The order id at the tapped position is sent for cancellation; showDeleteSuccess then
        // reloads page 1.
        present.cancelOrder(coursesInfos.get(position).order_id);
    }

    /**
     * 点击重试按钮
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Refresh resets paging and re-requests page 1 before the content view is shown again.
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

}
