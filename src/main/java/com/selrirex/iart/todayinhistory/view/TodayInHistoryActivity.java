/*
 * Shows a paged list of on-this-day entries under a list header that holds an image banner and a
 * day selector, with data fetched through a presenter that calls back into the view methods here.
 * initView builds the header, adapter and listeners, then requests page 1 for the current day.
 * Pull-to-refresh and day switching request page 1 again, while pull-to-load asks for curPage
 * until it passes the maximum page the presenter reported. The row opened last is kept so that
 * event-bus count updates can change it in place.
 */
package com.selrirex.iart.todayinhistory.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.TodayInHositoryAdapter;
import com.selrirex.iart.banner.SimpleImageBanner;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.home.model.ADInfo;
import com.selrirex.iart.model.bean.CommentDelBeen;
import com.selrirex.iart.model.bean.ViewNumEventBean;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryBean;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryInfo;
import com.selrirex.iart.todayinhistory.present.TodayInHistoryListPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.DataProvider;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.CommonTimeSelect;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TodayInHistoryActivity extends BaseActivity implements TodayInHistoryListView, XListView.IXListViewListener, AdapterView.OnItemClickListener, CommonTimeSelect.OnSwitchTimeClickListener {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.listview)
    XListView listView;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

    private TodayInHositoryAdapter mAdapter;
    private TodayInHistoryListPresent present;
    private int itemWidth;
    private int itemHeight;
    private SimpleImageBanner sibTheMostComlexUsage;
    private ArrayList<ADInfo> adInfos;
    /**
     * Backing list shared with the adapter; refreshes clear and refill it in place and load-more
     * appends to it, so the adapter keeps seeing the same object.
     */
    private ArrayList<TodayInHistoryInfo> todayInHistoryInfos;

    private String oldData = "information";
    /**
     * Set on each row tap and never cleared; the event handlers below write counts straight onto
     * this entry.
     */
    private TodayInHistoryInfo info;
    private boolean isLoadMore = false;
    private int maxPage = 0;
    /**
     * Next page to request on load-more; it starts at 2 because the first fetch asks for page "1",
     * and it only advances once a non-empty page arrives.
     */
    private int curPage = 2;
    private ProgressActivityUtils progressUtils;
    private CommonTimeSelect timeSelect;

    private String curDay = "1";

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_progressactivity;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("艺术上的今天");
        actionBar.getLeftRes().setOnClickListener(this);
        todayInHistoryInfos = new ArrayList<TodayInHistoryInfo>();
        progressUtils = new ProgressActivityUtils(this, progressLayout, null);
        adInfos = new ArrayList<ADInfo>();


        present = new TodayInHistoryListPresent(this, this, oldData);

        initListView();
        // timeSelect is only assigned inside addListviewHeader, which initListView calls, so this
        // line has to come after it.
        timeSelect.setOnSwitchTimeClickListener(this);

        getServerData();
    }

    private void addListviewHeader() {
        View header = LayoutInflater.from(context).inflate(R.layout.today_hostory_activity, null);
        sibTheMostComlexUsage = (SimpleImageBanner) header.findViewById(R.id.sib_the_most_comlex_usage);
        itemWidth = DensityUtil.getScreenWidth();
        // The banner is a third of the screen width, for example 1080 px wide by 360 px high; the
        // same size is passed again when the ads are loaded.
        itemHeight = itemWidth / 3;
        sibTheMostComlexUsage.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        timeSelect = (CommonTimeSelect) header.findViewById(R.id.time_select);
        listView.addHeaderView(header);
    }

    private void initListView() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.stopLoadMore();
        listView.stopRefresh();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        // The header must exist before clickEvent, which attaches its listener to the banner
        // created there; it is also added before setAdapter, which older ListView versions
        // require.
        addListviewHeader();
        setAdapter();
        clickEvent();
    }

    private void setAdapter() {
        mAdapter = new TodayInHositoryAdapter(this, R.layout.item_today_in_hository, todayInHistoryInfos);
        mAdapter.setList(todayInHistoryInfos);
        listView.setAdapter(mAdapter);
    }

    private void getServerData() {
        present.getTodayInHositoryList(curDay, "1", isLoadMore);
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
        progressUtils.showContent();
        // The progress layout switches to content first; the list may already be unbound, in which
        // case the pull indicators are left alone.
        if (listView == null)
            return;
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    @Override
    public void showInformationSuccess(TodayInHistoryBean data, int maxpag) {
        if (isFinishing()) {
            return;
        }
        maxPage = maxpag;
        dataCovert(data);
    }

    @Override
    public void showLoadMoreSuccess(List<TodayInHistoryInfo> data, int maxpag) {
        if (isFinishing()) {
            return;
        }
        // An empty page leaves curPage unchanged, so the next pull asks for the same page again.
        if (data.size() == 0) {
            return;
        }
        todayInHistoryInfos.addAll(data);
        mAdapter.notifyDataSetChanged();
        curPage++;
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void onRefresh() {
        listView.setPullLoadEnable(true);
        isLoadMore = false;
        // A refresh fetches page 1 through getServerData, so paging resets to 2 for the following
        // load-more.
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // With maxPage 3, pages 2 and 3 load normally; after page 3 succeeds curPage is 4, so the
        // next pull shows the toast and turns pull-to-load off until a refresh turns it back on.
        if (curPage > maxPage) {
            T.showShort(this, "已经没有更多信息了");
            listView.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getTodayInHositoryList(curDay, "" + curPage, isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (CommonUtil.isFastClick()) {
            return;
        }
        // parent.getAdapter() is the list's wrapping adapter, so position counts header rows and a
        // tap on a header yields null here.
        TodayInHistoryInfo item = (TodayInHistoryInfo) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        info = item;
        Intent intent = new Intent(this, TodayInHistoryDetailActivity.class);
        intent.putExtra("id", info.getTodayHistoryId());
        startActivity(intent);
    }


    private void clickEvent() {
        sibTheMostComlexUsage.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // position indexes adInfos, which dataCovert fills with the same list it hands to
                // the banner.
                DataProvider.adToInformation(TodayInHistoryActivity.this, adInfos.get(position));
            }
        });
    }

    private void dataCovert(TodayInHistoryBean data) {
        timeSelect.setTime(data);
        if (data.getAdList() != null && data.getAdList().size() > 0) {
            adInfos.clear();
            adInfos.addAll(data.getAdList());
            DataProvider.initAdvertisement(sibTheMostComlexUsage, adInfos, itemHeight, itemWidth);
        }

        if (data.getList() != null) {
            // An empty first page means there is nothing more to load, so pull-to-load is turned
            // off; a null list leaves the current rows in place.
            if(data.getList().size() == 0){
                listView.setPullLoadEnable(false);
            }
            todayInHistoryInfos.clear();
            todayInHistoryInfos.addAll(data.getList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(ViewNumEventBean numEventBean) {
        // The detail screen posts this when it closes, so the count lands on the entry opened
        // last. Events that arrive while no row has been opened are ignored.
        if (info == null) {
            return;
        }
        info.setViewNum(numEventBean.getViewNum());
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(CommentDelBeen commentDelBeen){
        if (info == null) {
            return;
        }
        info.setCommentNum(Integer.valueOf(commentDelBeen.getCommentNum()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSwitchClick(int position) {
        progressUtils.showLoading();
        // The selector position becomes the day string, for example position 3 is sent as "3", and
        // onRefresh then fetches page 1 of that day.
        curDay = String.valueOf(position);
        onRefresh();
    }
}
