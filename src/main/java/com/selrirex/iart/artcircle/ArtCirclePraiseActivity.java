/*
 * Lists the users who praised one dynamic, paged from a presenter and shown in a pull-to-refresh
 * list. initView reads the dynamic id, binds an adapter to the shared praiseDetailInfos list,
 * shows the loading view and asks for page 1. The presenter answers through the CirclePraiseView
 * callbacks: showSuccess replaces or extends the list, while showFailed and showEmpty swap the
 * progress layout. Refresh and load-more share the isLoadMore and curPage state to decide whether
 * results replace or append.
 */
package com.selrirex.iart.artcircle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.bean.PraiseDetailInfo;
import com.selrirex.iart.artcircle.present.CirclePraisePresent;
import com.selrirex.iart.artcircle.view.CirclePraiseView;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

/**
 * 艺圈  点赞列表 activity
 */

public class ArtCirclePraiseActivity extends BaseActivity implements CirclePraiseView
        ,XListView.IXListViewListener, AdapterView.OnItemClickListener{

    //======================================================================template
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    //=========================================================================模块
    private boolean isLoadMore = false;
    /**
     * Total page count from the last successful answer; stays 0 until one arrives, so an early
     * load-more reports no more data.
     */
    private int maxInfoPage = 0;
    /**
     * Next page to ask for on load-more; page 1 always comes from a refresh, so this resets to 2.
     */
    private int curPage = 2;
    private ArrayList<PraiseDetailInfo> praiseDetailInfos;
    private CommonAdapter mAdapter;
    private ProgressActivityUtils progressActivityUtils;
    //=======================================================================present逻辑
    private CirclePraisePresent present;
    /**
     * Stays null when the intent carries no dynamic_id extra; it is passed to the presenter as is.
     */
    private String dynamicId;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.circle_praise_list_activity;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        getDataToIntent();
        praiseDetailInfos = new ArrayList<>();
        present =new CirclePraisePresent(this,this);
        // The adapter wraps praiseDetailInfos itself, so changing that list and calling
        // notifyDataSetChanged refreshes the rows.
        listview.setAdapter(mAdapter=new CommonAdapter<PraiseDetailInfo>(ArtCirclePraiseActivity.this,R.layout.item_circle_praise_list,praiseDetailInfos) {
            @Override
            public void convert(ViewHolder holder, PraiseDetailInfo praiseInfo) {
                holder.displayNetRoundPic(AysApplication.getInstance(), praiseInfo.icon_src, R.id.image_teacher_icon);
                holder.setText(R.id.tv_teacher_name, praiseInfo.user_name);
                holder.setText(R.id.tv_praise_date, praiseInfo.date);

            }
        });
        progressActivityUtils = new ProgressActivityUtils(AysApplication.getInstance(), progressLayout, errorClickListener);
        initListView();
        progressActivityUtils.showLoading();
        getServerData();

    }

    public void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    public void getDataToIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("dynamic_id")) {
                dynamicId = intent.getStringExtra("dynamic_id");
            }
        }
    }

    private void getServerData() {
        // Always requests page 1; callers set isLoadMore to false first so the result replaces the
        // list.
        present.getPraiseList(dynamicId,"1",isLoadMore);
    }

    @Override
    public void onClickListener(View v) {
        finish();
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reloads from page 1 (also after a failed load-more) and shows content at once; a
            // later failure or empty result replaces that view again.
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    @Override
    public void hideLoading() {
        progressActivityUtils.showContent();
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }

    }

    @Override
    public void showSuccess(ArrayList<PraiseDetailInfo> infos, int maxPage, int count) {
        if (listview != null && praiseDetailInfos != null && mAdapter != null) {
            // A single page means there is nothing to load more, so pull-up is turned off.
            if (maxPage == 1) {
                listview.setPullLoadEnable(false);
            }
            maxInfoPage = maxPage;
            if (!isLoadMore) {
                praiseDetailInfos.clear();
                praiseDetailInfos.addAll(infos);
            } else {
                // curPage moves on only after a page really arrived, so a failed load-more retries
                // the same page. Example: with maxPage 3, curPage 2 loads page 2 and becomes 3,
                // page 3 makes it 4, and the next pull-up stops because 4 > 3.
                curPage++;
                praiseDetailInfos.addAll(infos);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailed(String error) {
        // Messages containing the word for network get the no-connection view; any other text gets
        // the general error view.
        if(error.contains("网络")){
            progressActivityUtils.showNoWifiError(error);
        }else{
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无点赞");

    }


    @Override
    public void onRefresh() {
        // Pull-up is re-enabled here because showSuccess or onLoadMore may have turned it off.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        if (curPage > maxInfoPage) {
            T.showShort(AysApplication.getInstance(), "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getPraiseList(dynamicId,""+curPage,isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read through the list's own adapter, so position is resolved the way that
        // adapter counts it.
        PraiseDetailInfo praiseInfo = (PraiseDetailInfo) parent.getAdapter().getItem(position);
        // The last argument is true only when a user is logged in and the praiser's id equals that
        // user's id.
        if(UserInfo.userId != null && String.valueOf(praiseInfo.user_id).equals(UserInfo.userId)){
            Goto.toPeopleDetail(this,String.valueOf(praiseInfo.user_id),true);
        }else{
            Goto.toPeopleDetail(this,String.valueOf(praiseInfo.user_id),false);
        }
    }
}
