/*
 * Shows a paged course list under a header ad banner, with pull-to-refresh and pull-to-load-more.
 * initView wires two presenters: CourseListPresent returns course pages to showSuccess(ArrayList,
 * int), and CommonPresenter returns banner ads to showSuccess(BaseResponseBean). The request
 * methods and that course callback share page and isLoadMore: a load-more request asks for page +
 * 1, and page advances only once that page arrives. Tapping a course opens its detail, tapping the
 * banner hands the ad to DataProvider.adToInformation, and ProgressActivityUtils switches the
 * layout between loading, content, empty and error views.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.banner.SimpleImageBanner;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.home.model.ADInfo;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.present.CommonPresenter;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.usercenter.present.CourseListPresent;
import com.selrirex.iart.usercenter.view.ICourseView;
import com.selrirex.iart.utils.DataProvider;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;

/**
 * 所有课程列表
 */
public class AllCourseListActivity extends BaseActivity implements ICourseView,
        CommonBeanView, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    private ArrayList<Course> coursesInfos;
    private ArrayList<ADInfo> adInfos;
    private CommonAdapter mAdapter;
    private boolean isLoadMore = false;
    /**
     * Last page number loaded; starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    private ProgressActivityUtils progressActivityUtils;
    private SimpleImageBanner sibTheMostComlexUsage;
    private CourseListPresent present;
    private CommonPresenter adPresent;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_progressactivity;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("课程");
        actionBar.getLeftRes().setOnClickListener(this);
        coursesInfos = new ArrayList<>();
        adInfos = new ArrayList<>();
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        present = new CourseListPresent(this, this);
        adPresent = new CommonPresenter(this, this);
        initListView();
        // Added before setAdapter, which older ListView versions require for header views.
        addHeader();
        listview.setAdapter(mAdapter = new CommonAdapter<Course>(context, R.layout.find_course_viewholder_item, coursesInfos) {
            @Override
            public void convert(ViewHolder holder, Course course) {
                holder.displayNetPic(AysApplication.getInstance(), course.cover_url, R.id.find_course_item_icon);
                holder.setText(R.id.find_course_item_title, course.title);
                holder.setText(R.id.find_course_item_type_name, course.type_name);
                holder.setText(R.id.find_course_item_profession, course.agency_name);
                // For example, a price of 99 is shown as "￥ 99".
                holder.setText(R.id.find_course_item_money, "￥ "+course.price);
                holder.setText(R.id.find_course_item_distance, course.distance);
            }
        });
        // Stays until hideLoading, showFailed or showEmpty changes the layout.
        progressActivityUtils.showLoading();
        getServerData();
    }

    /**
     * 添加头部
     */
    private void addHeader() {
        View headView = LayoutInflater.from(this).inflate(R.layout.include_scroll_adverti, null);
        sibTheMostComlexUsage = (SimpleImageBanner) headView.findViewById(R.id.sib_the_most_comlex_usage);
        listview.addHeaderView(headView);
        clickEvent();
    }


    /**
     * 函数功能:对listview进行初始化操作
     */
    private void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    // 错误页面点击事件
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getServerData();
            // Reloads with the current isLoadMore value and shows the content view at once rather
            // than a loading view.
            progressActivityUtils.showContent();
        }
    };


    @Override
    public void onClickListener(View v) {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The binder's unbind nulls these views, so a callback arriving after that skips them.
        if (progressLayout != null) {
            progressActivityUtils.showContent();
        }
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        adInfos.clear();
        adInfos.addAll(bean.parseList(ADInfo.class));
        int width = DensityUtil.getScreenWidth();
        // The banner is a third of the screen width; for example, 1080 px wide gives 360 px high.
        int height = width / 3;
        DataProvider.initAdvertisement(sibTheMostComlexUsage, adInfos, height, width);
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void showSuccess(ArrayList<Course> infos, int maxPage) {
        // Only a load-more response advances page, matching the page + 1 that was requested.
        if (isLoadMore) {
            page++;
        }
        // Stops load-more once the last page is reached. For example, with maxPage 3, two
        // load-mores take page from 1 to 3 and disable it, while a single-page result disables it
        // at once.
        if (page >= maxPage) {
            listview.setPullLoadEnable(false);
        }
        if (!isLoadMore) {
            coursesInfos.clear();
            coursesInfos.addAll(infos);
        } else {
            coursesInfos.addAll(infos);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOverSuccess() {

    }

    @Override
    public void showActivationSuccess() {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showFailed(String error) {
        // Error text containing the word for network shows the no-network view; any other text
        // shows the generic error view.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无课程", "");
    }

    /**
     * 函数功能从网络上获取数据
     */
    private void getServerData() {
        // Every call also reloads the banner ads with the argument "11" alongside the course page.
        adPresent.getAdList("11");
        present.getAllCourseList(String.valueOf(isLoadMore ? page + 1 : page), isLoadMore);
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which showSuccess may have turned off, and restarts from page 1.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        page = 1;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // The next page is requested; page advances only when it arrives in showSuccess.
        present.getAllCourseList(String.valueOf(page + 1), isLoadMore);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the item up through the adapter the parent reports rather than through mAdapter.
        int type_id =((Course)parent.getAdapter().getItem(position)).id;
        Goto.toCourseDetail(context, String.valueOf(type_id));
    }

    private void clickEvent() {
        sibTheMostComlexUsage.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // The banner position indexes adInfos, the list last filled by
                // showSuccess(BaseResponseBean).
                DataProvider.adToInformation(AllCourseListActivity.this, adInfos.get(position));
            }
        });
    }

}
