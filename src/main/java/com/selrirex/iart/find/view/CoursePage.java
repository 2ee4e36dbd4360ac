/*
 * Builds the course-search home list: an XListView with an advertising banner as its header,
 * filled with courses from FindHomePresent and banner ads from CommonAdsPresent. The constructor
 * creates the list and the adapter, then starts the first load through onRefresh, which requests
 * page 1 of courses and the ads together. Course results arrive in showSuccess, which either
 * replaces or appends rows and uses the total count to decide whether load-more stays enabled; ads
 * arrive in showAdsSuccess. init applies new filter values and reloads from page 1, and tapping a
 * row opens that course's detail screen.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.banner.SimpleImageBanner;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.model.CourseListResponse;
import com.selrirex.iart.find.model.SortMajor;
import com.selrirex.iart.find.present.CommonAdsPresent;
import com.selrirex.iart.find.present.FindHomePresent;
import com.selrirex.iart.home.model.ADInfo;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DataProvider;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：寻课首页
 */

public class CoursePage implements XListView.IXListViewListener, CommonBeanView, FindView, AdapterView.OnItemClickListener {
    private XListView xListView = null;
    private Activity context = null;
    private List<Course> list = null;
    private CommonAdapter adapter = null;
    private SimpleImageBanner simpleImageBanner = null;
    private FindHomePresent findHomePresent = null;
    private CommonAdsPresent commonAdsPresent = null;
    /**
     * The page last loaded. Unlike the course-detail list, this is raised in showSuccess once a
     * load-more page has arrived.
     */
    private int page = 1;
    private boolean isLoadMore = false;
    private List<ADInfo> adInfoList = null;
    /**
     * Filter values sent with every course request. They stay null until init receives a
     * SortMajor.
     */
    private String major_id = null;
    private String sort = null;
    private String type = null;
    /**
     * Number of 20-row pages implied by the last response's count.
     */
    private int maxPage;


    public CoursePage(Activity activity) {
        this.context = activity;
        initView();
        initData();
    }

    public XListView getxListView() {
        return xListView;
    }

    private void initView() {
        xListView = new XListView(context);
        xListView.setVerticalScrollBarEnabled(false);
        xListView.setPullRefreshEnable(true);
        // Load-more starts off; onRefresh turns it on, and showSuccess then sets it from the page
        // count.
        xListView.setPullLoadEnable(false);
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        View view = LayoutInflater.from(context).inflate(R.layout.include_scroll_adverti, null);
        simpleImageBanner = (SimpleImageBanner) view.findViewById(R.id.sib_the_most_comlex_usage);
        // The banner is a list header, so list positions passed to onItemClick include it.
        xListView.addHeaderView(view);
    }

    private void initData() {
        commonAdsPresent = new CommonAdsPresent(context, this);
        findHomePresent = new FindHomePresent(context, this);
        list = new ArrayList<>();
        xListView.setAdapter(adapter = new CommonAdapter<Course>(context, R.layout.find_course_viewholder_item, list) {

            @Override
            public void convert(ViewHolder holder, Course course) {

                holder.displayNetPic(AysApplication.getInstance(), course.cover_url, R.id.find_course_item_icon);
                holder.setText(R.id.find_course_item_title, course.title);
                holder.setText(R.id.find_course_item_type_name, course.type_name);
                holder.setText(R.id.find_course_item_profession, course.teach_time);
                holder.setText(R.id.find_course_item_agency, course.agency_name);
                holder.setText(R.id.find_course_item_money, "￥" + course.price);

            }
        });
        simpleImageBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // position indexes adInfoList, the same list handed to the banner in
                // showAdsSuccess.
                DataProvider.adToInformation(context, adInfoList.get(position));
            }
        });
        onRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        CourseListResponse courseListResponse = bean.parseObject(CourseListResponse.class);
        if (courseListResponse != null && courseListResponse.list != null) {
            List<Course> tempList = courseListResponse.list;
            // The page counter advances only once the next page has arrived, so a failed load-more
            // leaves it unchanged and a retry asks for the same page.
            if (isLoadMore) {
                page++;
            }
            int size = courseListResponse.count;
            // Ceiling division assuming 20 courses per page. A count of 45 gives 45 / 20 = 2, plus
            // 1 for the remainder, so 3 pages; a count of 40 gives exactly 2.
            maxPage = (size % 20 == 0) ? size / 20 : (size / 20) + 1;
            // Load-more stays on while pages remain. With maxPage 3 it is enabled at pages 1 and 2
            // and switched off once page reaches 3; a count of 0 gives maxPage 0 and disables it
            // at once.
            if (page < maxPage) {
                xListView.setPullLoadEnable(true);
            } else {
                xListView.setPullLoadEnable(false);
            }
            if (isLoadMore) {
                list.addAll(tempList);
                adapter.notifyDataSetChanged();
            } else {
                list.clear();
                list.addAll(tempList);
                adapter.notifyDataSetChanged();
            }
        } else {
            T.showShort(context, "数据解析或者返回失败");
        }

    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    /**
     * Replaces all three filters together and reloads from the first page, discarding the rows
     * already shown.
     */
    public void init(SortMajor sortMajor) {
        major_id = sortMajor.majorId;
        sort = sortMajor.sort;
        type = sortMajor.type;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isLoadMore = false;
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        findHomePresent.getFindCourseList(String.valueOf(page), major_id, sort, type);
        // Ads are requested again on every refresh, so each refresh also updates the banner when
        // ads come back.
        commonAdsPresent.getAdvertise("11");
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        // Asks for the page after the last loaded one; page itself is raised only in showSuccess.
        findHomePresent.getFindCourseList(String.valueOf(page + 1), major_id, sort, type);
    }

    @Override
    public void showAdsSuccess(BaseResponseBean bean) {
        List<ADInfo> ads = bean.parseList(ADInfo.class);
        // An empty or unparsed ad list leaves the previous banner and adInfoList untouched.
        if (ads != null && ads.size() > 0) {
            adInfoList = ads;
            int itemWidth = DensityUtil.getScreenWidth();
            // The banner spans the full screen width at a 3:1 ratio; for example, 1080 wide gives
            // 360 high.
            int itemHeight = itemWidth / 3;
            DataProvider.initAdvertisement(simpleImageBanner, adInfoList, itemHeight, itemWidth);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Reading through the list view's own adapter keeps header rows counted in position, and
        // the null check skips rows with no Course behind them.
        Course course = (Course) adapterView.getAdapter().getItem(position);
        if (course != null) {
            // Rows here open by course.id, whereas CourseList rows use class_id.
            Goto.toCourseDetail(context,String.valueOf( course.id));
        }
    }

}
