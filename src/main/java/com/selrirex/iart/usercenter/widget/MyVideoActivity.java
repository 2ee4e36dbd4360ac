/*
 * Shows the current agency's videos as a paged grid with pull-down refresh and pull-up load-more,
 * fed by AlbumPresent through the IVedioView callbacks. initView hides the add and right-title
 * buttons, builds the presenter for UserInfo.agency_id and requests page 1. onRefresh and
 * onLoadMore set isLoadMore so showAgencySuccess knows whether to replace or append to photoInfos,
 * the list the adapter draws from. hideLoading closes whichever pull indicator matches isLoadMore,
 * and tapping a cell plays that video full screen.
 */
package com.selrirex.iart.usercenter.widget;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.VedioAdapter;
import com.selrirex.iart.usercenter.model.VedioInfo;
import com.selrirex.iart.usercenter.present.AlbumPresent;
import com.selrirex.iart.usercenter.view.IVedioView;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableGridView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class MyVideoActivity extends BaseActivity implements IVedioView, AdapterView.OnItemClickListener, PullToRefreshLayout.OnPullListener {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.txt_album_num)
    TextView txtAlbumNum;
    @Bind(R.id.agency_recycle_view)
    PullableGridView agencyRecycleView;
    @Bind(R.id.agency_refresh_view)
    PullToRefreshLayout agencyRefreshView;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.txt_add_album)
    TextView txtAddAlbum;

    private AlbumPresent present;
    private ProgressActivityUtils progress;
    private ArrayList<VedioInfo> photoInfos;
    private VedioAdapter mAdapter;
    private boolean isLoadMore = false;
    private int maxInfoPage = 0;
    /**
     * Next page for load-more, advanced in showAgencySuccess only after an appended page arrives.
     * Example: maxPage 2, page 2 appended, curPage 3 > 2 so the next pull stops.
     */
    private int curPage = 2;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.album_activity;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("我的视频");
        actionBar.getLeftRes().setOnClickListener(this);
        txtAddAlbum.setOnClickListener(this);
        actionBar.getRightTxt().setVisibility(View.GONE);
        txtAddAlbum.setVisibility(View.GONE);

        present = new AlbumPresent(this, this, "1", UserInfo.agency_id);
        progress = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        progress.showLoading();

        photoInfos = new ArrayList<>();
        mAdapter = new VedioAdapter(this, photoInfos);

        initListView();
        agencyRecycleView.setAdapter(mAdapter);
        getServerData();
    }

    private void initListView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        agencyRefreshView.setPullUpEnable(true);
        agencyRefreshView.setPullDownEnable(true);
        agencyRefreshView.setOnPullListener(this);
        agencyRecycleView.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;

        }

    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
        progress.showContent();
        // Closes the load-more footer after a load-more request and the refresh header otherwise,
        // so the indicator the user pulled is the one finished.
        if (isLoadMore && agencyRefreshView != null) {
            agencyRefreshView.loadmoreFinish(0);
        } else if (agencyRefreshView != null) {
            agencyRefreshView.refreshFinish(0);
        }
    }

    @Override
    public void showAgencySuccess(List<VedioInfo> info, int maxPage) {
        // Returns early when any view or list is null, as after unbind when a response arrives
        // late.
        if (progress == null || agencyRefreshView == null || photoInfos == null ||
                txtAlbumNum == null || actionBar == null || mAdapter == null) {
            return;
        }
        progress.showContent();
        // A single page leaves nothing to load, so pull-up is disabled until the next refresh.
        if (maxPage == 1) {
            agencyRefreshView.setPullUpEnable(false);
        }

        maxInfoPage = maxPage;
        if (!isLoadMore) {
            photoInfos.clear();
            photoInfos.addAll(info);
        } else {
            curPage++;
            photoInfos.addAll(info);
        }
        // The count is of loaded items, not a server total; two appended pages of 12 would show
        // 24.
        txtAlbumNum.setText("共有" + photoInfos.size() + "个视频");
        // The right title button gets a click handler only once at least one video has loaded.
        if (photoInfos.size() != 0) {
            actionBar.getRightTxt().setOnClickListener(this);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmtry() {
        txtAlbumNum.setText("共有0个视频");
        progress.showEmptry("暂无视频", "");
    }

    @Override
    public void showError(String error) {
        if (error.contains("网络")) {
            progress.showNoWifiError(error);
        } else {
            progress.showiError(error);
        }
    }

    /**
     * Retry handler for the error views: reloads page 1 and switches to the content view at once.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh(agencyRefreshView);
            progress.showContent();
        }
    };

    private void getServerData() {
        // Always requests page 1; later pages go through onLoadMore.
        present.getVideoList("1", isLoadMore);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        agencyRefreshView.setPullUpEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // No request is sent past the last page, so hideLoading will not run and the footer is
        // finished here directly.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            agencyRefreshView.loadmoreFinish(0);
            agencyRefreshView.setPullUpEnable(false);
        } else {
            isLoadMore = true;
            present.getVideoList(curPage + "", isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes photoInfos directly; an empty video_src shows a message instead of
        // starting the player.
        if (!TextUtils.isEmpty(photoInfos.get(position).video_src)) {
            JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard.class, photoInfos.get(position).video_src, "");
        } else {
            T.showShort(this, "视频地址损坏");
        }
    }
}
