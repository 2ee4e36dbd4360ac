/*
 * Shows a paged list of ActivityInfo entries that MyActivityListPresent loads and reports back
 * through IMyActivityView. initView builds the adapter and presenter and asks for page 1. A
 * pull-down, the error retry button and a "pay_success" event each restart from page 1, while a
 * pull-up asks for curPage. Each request first sets isLoadMore, which tells showSuccess whether to
 * replace the list or add to it. To cancel a registration the user confirms a dialog; the entry is
 * kept in delInfo and marked cancelled in place when the cancel succeeds.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.adapter.MyActivityListAdapter;
import com.selrirex.iart.usercenter.present.MyActivityListPresent;
import com.selrirex.iart.usercenter.view.IMyActivityView;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的活动列表
 */
public class MyActivityListActivity extends BaseActivity implements IMyActivityView,
        XListView.IXListViewListener,
        AdapterView.OnItemClickListener,
        MyActivityListAdapter.DeleteActivityClick {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

    /**
     * Backing list given to the adapter in initView. It is cleared and refilled in place, always
     * followed by notifyDataSetChanged, and is never replaced by a new list.
     */
    private ArrayList<ActivityInfo> colletInfos;
    private MyActivityListAdapter mAdapter;
    private MyActivityListPresent present;
    // 是否是上拉刷新
    private boolean isLoadMore = false;
    /**
     * Set from maxPage in showSuccess. While it is still 0, a pull-up finds curPage 2 > 0 and
     * reports that there is nothing more.
     */
    private int maxInfoPage = 0;// 一共有多少个页面
    /**
     * Next page a pull-up will ask for. It starts at 2 because the first request always asks for
     * "1", and it only goes up once an appended page arrives. Example with maxPage 3: pull-up asks
     * for 2, then curPage is 3; pull-up asks for 3, then curPage is 4 > 3, so paging stops.
     */
    private int curPage = 2;
    private ProgressActivityUtils progressActivityUtils;
    /**
     * Entry whose cancellation is waiting for a reply. showDeleteSuccess finds it again through
     * contains/indexOf, which compare with equals.
     */
    private ActivityInfo delInfo = new ActivityInfo();

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_progressactivity;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("我的活动");
        actionBar.getLeftRes().setOnClickListener(this);
        colletInfos = new ArrayList<>();
        mAdapter = new MyActivityListAdapter(this,
                R.layout.item_my_activity_new,
                colletInfos, this);

        // errorClickListener is passed in so that the error state can restart loading.
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        present = new MyActivityListPresent(this, this);
        initListView();
        listview.setAdapter(mAdapter);
        progressActivityUtils.showLoading();
        getServerData();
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever pull indicator is showing. The null check skips this if the views have
        // already been unbound.
        progressActivityUtils.showContent();
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(ArrayList<ActivityInfo> infos, int maxPage) {
        if (listview == null || colletInfos == null || mAdapter == null) {
            return;
        }
        maxInfoPage = maxPage;
        // A page with fewer than 20 entries turns pull-up off, so a short page ends paging even
        // when maxPage is larger.
        if (infos.size() < 20) {
            listview.setPullLoadEnable(false);
        }
        // A refresh replaces the list. A load-more adds to it and moves curPage on, so the next
        // pull-up asks for the following page.
        if (!isLoadMore) {
            colletInfos.clear();
            colletInfos.addAll(infos);
        } else {
            curPage++;
            colletInfos.addAll(infos);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailed(String error) {
        // Error text that contains "网络" shows the no-network state; any other text shows the
        // general error state.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无活动", "");
    }

    // 加载服务器数据
    private void getServerData() {
        // Always asks for page "1"; isLoadMore is false on every path that reaches this method.
        present.getMyActivityList("1", isLoadMore);
    }

    /**
     * Retry reloads page 1.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    @Override
    public void onRefresh() {
        // Pull-up is turned back on, because a short page or the end of the list may have turned
        // it off. isLoadMore and curPage are reset before page 1 is requested.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();

    }

    @Override
    public void onLoadMore() {
        // Example: with maxInfoPage 2 and two pages loaded, curPage is 3, so the user gets a toast
        // and pull-up is turned off. Otherwise curPage is requested as a string.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getMyActivityList(curPage + "", isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (CommonUtil.isFastClick())
            return;
        // The entry is read through the clicked adapter at this position, and its
        // activity_member_id picks which detail screen opens.
        int activityId = ((ActivityInfo) parent.getAdapter().getItem(position)).activity_member_id;
        Goto.toActivityEnrollDetailActivity(this, activityId);
    }

    // 取消报名成功执行的方法
    @Override
    public void showDeleteSuccess() {
        // The entry is not removed. It is found by equals, its n_state is set to "2" with a
        // matching label, and the list is redrawn. If delInfo is not in the list, nothing changes.
        if (colletInfos.contains(delInfo)) {
            colletInfos.get(colletInfos.indexOf(delInfo)).n_state = "2";
            colletInfos.get(colletInfos.indexOf(delInfo)).n_state_name = "已取消（报名）";
            mAdapter.notifyDataSetChanged();
        }
        if (colletInfos.size() == 0) {
            progressActivityUtils.showEmptry("暂无活动", "");
        }
    }

    @Override
    public void deleteClick(ActivityInfo course) {
        // The adapter's delete tap only opens the confirmation dialog; nothing is sent until the
        // user confirms.
        initDelDialog(course);
    }

    private void initDelDialog(final ActivityInfo activityInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否确认取消活动报名?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored before the request so that showDeleteSuccess can find this entry. Only
                // one pending entry is remembered, so a second confirmation overwrites it.
                delInfo = activityInfo;
                present.cancelActivity(activityInfo.activity_member_id + "");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String pay_state) {
        // A String event equal to "pay_success" reloads the list from page 1; any other string is
        // ignored.
        if (pay_state.equals("pay_success")) {
            onRefresh();
        }
    }

}
