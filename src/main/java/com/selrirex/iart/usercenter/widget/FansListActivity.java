/*
 * Shows a paged list of a user's fans, or of the current user's own fans, each with an avatar and
 * a nickname. Tapping a fan opens that person's detail page. Data comes from CircleFansPresent,
 * which calls back into showSuccess, showFailed, showEmpty and hideLoading. Pull-to-refresh always
 * asks for page 1 and replaces the list. Load-more asks for curPage and appends. The isLoadMore
 * flag, shared between the request methods and showSuccess, decides which of the two a response
 * does.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.bean.FansInfo;
import com.selrirex.iart.usercenter.present.CircleFansPresent;
import com.selrirex.iart.usercenter.view.ICircleFansListView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

public class FansListActivity extends BaseActivity implements ICircleFansListView, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.txt_class_num)
    TextView txtClassNum;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    private ArrayList<FansInfo> fansInfos;
    private CommonAdapter mAdapter;
    private CircleFansPresent present;
    /**
     * Read by showSuccess to choose append or replace. It stays true after a load-more until
     * onRefresh resets it.
     */
    private boolean isLoadMore = false;
    /**
     * Total page count from the last response. It stays 0 until a response arrives, so onLoadMore
     * stops paging when curPage (2) is greater than it.
     */
    private int maxInfoPage = 0;
    /**
     * The next page that load-more will request. Page 1 comes from getServerData, so this starts
     * at 2 and only grows once a load-more response is shown. With maxPage 3: page 2 loads and
     * curPage becomes 3, then page 3 loads and curPage becomes 4, and the next pull stops because
     * 4 > 3.
     */
    private int curPage = 2;
    private ProgressActivityUtils progressActivityUtils;
    private boolean is_my = false;  // 是否显示我的粉丝，反之显示他的粉丝
    private String userId = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fans_list_activity;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        // Must run before the title is set, because it fills is_my.
        getDataToIntent();
        if (is_my) {
            actionBar.setCenterText("我的粉丝");
        } else {
            actionBar.setCenterText("Ta的粉丝");
        }
        fansInfos = new ArrayList<FansInfo>();
        present = new CircleFansPresent(this, this);
        listview.setAdapter(mAdapter = new CommonAdapter<FansInfo>(this, R.layout.item_famous_teacher_screen, fansInfos) {
            @Override
            public void convert(ViewHolder holder, FansInfo fansInfo) {
                holder.displayNetRoundPic(AysApplication.getInstance(), fansInfo.head_img, R.id.image_teacher_icon);
                holder.setText(R.id.tv_teacher_name, fansInfo.nickname);
            }
        });
        // errorClickListener is a field initializer, so it is already set when the helper is built
        // here.
        progressActivityUtils = new ProgressActivityUtils(AysApplication.getInstance(), progressLayout, errorClickListener);
        initListView();
        // The loading view stays up until the presenter calls hideLoading.
        progressActivityUtils.showLoading();
        getServerData();
    }

    private void getDataToIntent() {

        Intent intent = getIntent();
        // Both extras must be present. If either is missing, is_my stays false and userId stays
        // null.
        if (intent != null && intent.hasExtra("is_my") && intent.hasExtra("user_id")) {
            is_my = intent.getBooleanExtra("is_my", true);
            userId = intent.getStringExtra("user_id");
        }
    }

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
        finish();
    }

    @Override
    public void hideLoading() {
        // Also ends any pull-refresh or load-more animation that triggered the request.
        progressActivityUtils.showContent();
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(ArrayList<FansInfo> infos, int maxPage, int count) {
        if (listview != null && fansInfos != null && txtClassNum != null && mAdapter != null) {
            // With a single page there is nothing to load more, so pulling up is turned off until
            // the next refresh turns it back on.
            if (maxPage == 1) {
                listview.setPullLoadEnable(false);
            }
            maxInfoPage = maxPage;
            // Only a fresh load updates the total count text and replaces the rows.
            if (!isLoadMore) {
                txtClassNum.setText("共有" + count + "个粉丝");
                fansInfos.clear();
                fansInfos.addAll(infos);
            } else {
                curPage++;
                fansInfos.addAll(infos);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailed(String error) {
        // Errors whose text contains 网络 get the no-network view. Any other error gets the generic
        // error view.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        txtClassNum.setText("共有0个粉丝");
        progressActivityUtils.showEmptry("暂无粉丝");
    }

    private void getServerData() {
        // Always page 1. The flag is passed along so the presenter knows the request type.
        present.getFansList(userId, "1", isLoadMore);
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, because an earlier last page or single page may have turned it
        // off.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // Ends paging with a toast once every page reported by the server has been fetched.
        if (curPage > maxInfoPage) {
            T.showShort(AysApplication.getInstance(), "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getFansList(userId, curPage + "", isLoadMore);
        }
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retries with a fresh page-1 load, then swaps the error view back to content.
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item through the parent's adapter, so the position lines up with the rows that
        // list view shows.
        FansInfo fansInfo = (FansInfo) parent.getAdapter().getItem(position);
        // The last argument is true only when the tapped fan is the logged-in user.
        if (UserInfo.userId != null && String.valueOf(fansInfo.user_id).equals(UserInfo.userId)) {
            Goto.toPeopleDetail(this, String.valueOf(fansInfo.user_id), true);
        } else {
            Goto.toPeopleDetail(this, String.valueOf(fansInfo.user_id), false);
        }
    }
}
