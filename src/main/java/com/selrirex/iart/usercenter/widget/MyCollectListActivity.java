/*
 * Shows the user's saved items as a paged list with pull-to-refresh and load-more. Refresh always
 * asks CollectListPresent for page 1 and replaces the list, while load-more asks for curPage and
 * appends. The presenter answers through showSuccess, showEmpty or showFailed, and hideLoading
 * stops the list's spinners. isLoadMore, curPage and maxInfoPage are shared between the request
 * side and the callbacks, so each response is merged according to the mode set when it was
 * requested. Tapping an item opens a detail screen chosen by the item's numeric type.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.view.ActivityDetailWebView;
import com.selrirex.iart.campaign.view.ActivityTidbitsWebView;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.iarttea.view.IartTeaDetailActivity;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryDetailActivity;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.CollectListAdapter;
import com.selrirex.iart.usercenter.model.CollectInfo;
import com.selrirex.iart.usercenter.present.CollectListPresent;
import com.selrirex.iart.usercenter.view.ICollectView;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

public class MyCollectListActivity extends BaseActivity
        implements ICollectView, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    /**
     * Mode of the request in flight. False means the next response replaces the list; true means
     * it is appended.
     */
    private boolean isLoadMore = false;
    /**
     * Last page number reported by the server. It is zero until the first response, so a load-more
     * before then stops at once because curPage 2 is greater than 0.
     */
    private int maxInfoPage = 0;
    /**
     * Next page that load-more will request. Page 1 is always fetched by refresh, so this starts
     * at 2 and only moves forward after an appended page arrives.
     */
    private int curPage = 2;

    private CollectListPresent present;
    private ProgressActivityUtils progressActivityUtils;
    private ArrayList<CollectInfo> colletInfos;
    private CollectListAdapter mAdapter;

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.listview)
    XListView listview;

    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_progressactivity;
    }

    public void initView() {
        actionBar.setCenterText("我的收藏");
        actionBar.getLeftRes().setOnClickListener(this);

        colletInfos = new ArrayList<CollectInfo>();
        // The adapter holds the same colletInfos list, so showSuccess edits that list in place and
        // then notifies the adapter.
        mAdapter = new CollectListAdapter(this, R.layout.item_my_collect_lv, colletInfos);
        // errorClickListener is set by a field initializer while the object is constructed, so it
        // is already non-null here.
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        present = new CollectListPresent(this, this);

        initListView();
        listview.setAdapter(mAdapter);
    }

    private void initListView() {
        listview.setPullLoadEnable(true);//加载更多可用
        listview.setPullRefreshEnable(true);//下拉刷新可用
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    public void onClickListener(View v) {
        finish();
    }

    public void showLoading() {
    }

    public void hideLoading() {
        progressActivityUtils.showContent();
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    public void showSuccess(ArrayList<CollectInfo> infos, int maxPage) {
        // These checks cover callbacks that arrive before initView has created the list, adapter
        // and views.
        if (infos != null && colletInfos != null && listview != null && mAdapter != null) {
            //数据不足一页的时候
            if (infos.size() < 20) {
                listview.setPullLoadEnable(false);//加载更多不可用
            }
            maxInfoPage = maxPage;
            if (!isLoadMore) {//下啦刷新
                colletInfos.clear();
                colletInfos.addAll(infos);
            } else {//加载更多
                // curPage advances only when an appended page succeeds, so a failed load-more
                // retries the same page. Trace with maxPage 3: refresh loads page 1, load-more
                // loads 2 and then 3, curPage reaches 4, and the next load-more ends paging.
                curPage++;
                colletInfos.addAll(infos);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void showFailed(String error) {
        // An error whose text contains the Chinese word for network gets the no-network view. Any
        // other message gets the general error view.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无收藏", "");
    }

    private void getServerData() {
        // Always requests page "1"; of the methods here, only onRefresh calls this.
        present.getMyCollectList("1", isLoadMore);
    }

    //当intent跳转后，在前一个Activity的onResume()方法里面执行刷新操作
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first time the screen is shown, so the list reloads
        // from page 1 each time. It relies on initView having already created listview and
        // present.
        onRefresh();
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        listview.setPullLoadEnable(true);//加载更多可用
        isLoadMore = false;
        // Resetting curPage to 2 matches the page 1 request sent just below.
        curPage = 2;
        getServerData();
    }

    /**
     * 加载更多
     */
    public void onLoadMore() {
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);//加载更多不可
        } else {
            isLoadMore = true;
            present.getMyCollectList(curPage + "", isLoadMore);
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap that CommonUtil.isFastClick flags is ignored entirely.
        if (!CommonUtil.isFastClick()) {
            // The item is read through the list's own adapter using the position the list reports,
            // not by indexing colletInfos directly.
            CollectInfo info = (CollectInfo) parent.getAdapter().getItem(position);
            if (null != info) {
                int subType = info.type;//类型
                int typeId = info.type_id;//Id
                //根据收藏类型跳转到对应详情页
                if (subType == 1) {
                    Intent it = new Intent(this, ActivityDetailWebView.class);
                    // Each web view is told which page to load by the "type" extra: 1 here and 2
                    // for type 10. The id is put in as an int, not a string.
                    it.putExtra("type", 1);
                    it.putExtra("id", typeId);
                    startActivity(it);
                } else if (subType == 2) {
                    Goto.toArtCircleVideoDetail(context, String.valueOf(typeId));
                } else if (subType == 3) {
                    Intent it = new Intent(this, IartTeaDetailActivity.class);
                    it.putExtra("id", typeId);
                    startActivity(it);
                } else if (subType == 5) {
                    Goto.toTeacherDetail(this, String.valueOf(typeId));
                } else if (subType == 4) {
                    Goto.toAgencyDetail(this, String.valueOf(typeId));
                } else if (subType == 6) {
                    Goto.toSchoolDetail(this, String.valueOf(typeId));
                } else if (subType == 7) {
                    Intent it = new Intent(this, TodayInHistoryDetailActivity.class);
                    it.putExtra("id", typeId);
                    startActivity(it);
                } else if (subType == 8) {
                    Goto.toAgencyDetail(context, String.valueOf(typeId));
                } else if (subType == 9) {
                    // For type 9 the item's field block decides the screen: only is_have_vedio ==
                    // 1 opens the video detail, and any other value opens the picture detail.
                    if (info.field.is_have_vedio == 1) {//带视频
                        Goto.toArtCircleVideoDetail(context, String.valueOf(typeId));
                    } else {//纯图片/文字
                        Goto.toArtCirclePicDetail(context, String.valueOf(typeId));
                    }
                } else if (subType == 10) {
                    Intent it = new Intent(this, ActivityTidbitsWebView.class);
                    it.putExtra("type", 2);
                    it.putExtra("id", typeId);
                    startActivity(it);
                } else if (subType == 11) {
                    Goto.toPeopleDetail(context, String.valueOf(typeId), "my_collect");
                } else if (subType == 12) {
                    Goto.toCourseDetail(context, String.valueOf(typeId));
                } else if (subType == 13) {
                    Goto.toTeacherDetail715(context, String.valueOf(typeId));
                }
            }
        }
    }

    /**
     * Retry from the error view. It starts a fresh page 1 load and switches straight back to the
     * content view while that load runs.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };
}
