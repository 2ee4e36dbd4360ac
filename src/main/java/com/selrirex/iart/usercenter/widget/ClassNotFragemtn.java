/*
 * Lists class notices in a fragment with pull-to-refresh and paging, using the same page
 * bookkeeping as the teacher list: page "1" on refresh, then curPage on each load-more. Tapping a
 * notice opens its detail screen and remembers that item. When the detail screen posts "is_read",
 * the subscriber marks the remembered item as read locally. A successful delete through the
 * presenter posts "delete_class_success" and reloads the list from page 1.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.usercenter.adapter.NtClassMsgAdapter;
import com.selrirex.iart.usercenter.model.NotClassMessageInfo;
import com.selrirex.iart.usercenter.present.NotClassMessagePresent;
import com.selrirex.iart.usercenter.view.INotClassMessageView;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 班级消息
 */


public class ClassNotFragemtn extends BaseFragment implements INotClassMessageView, XListView.IXListViewListener {

    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    private ProgressActivityUtils progressActivityUtils;
    private NotClassMessagePresent present;
    /**
     * The item last opened from the list. The "is_read" event sets is_read to 1 on this object.
     */
    private NotClassMessageInfo curMessageInfo;

    private NtClassMsgAdapter msgAdapter;
    private ArrayList<NotClassMessageInfo> messageInfos;

    private boolean isLoadMore = false;
    private int maxInfoPage = 0;//总的数据页码
    private int curPage = 2;

    public boolean isLoadMore() {
        return true;
    }


    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_notitle_progressactivity;
    }

    @Override
    public void initView() {
        messageInfos = new ArrayList<>();
        present = new NotClassMessagePresent(this, getActivity());

        msgAdapter = new NtClassMsgAdapter(messageInfos, getActivity(), present);
        progressActivityUtils = new ProgressActivityUtils(getActivity(), progressLayout, errorClickListener);
        initListView();

        listview.setAdapter(msgAdapter);
        progressActivityUtils.showLoading();

        getServerData();
    }

    @Override
    public void onClickListener(View v) {

    }

    private void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap is ignored when CommonUtil.isFastClick reports a quick repeat, so a
                // double tap does not open the detail twice.
                if (!CommonUtil.isFastClick()) {
                    curMessageInfo = (NotClassMessageInfo) parent.getAdapter().getItem(position);

                    // Passes the whole info object to the detail screen.
                    Goto.toClassDetailActivity(getActivity(), curMessageInfo);
                }
            }
        });
    }

    //错误点击处理
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        progressActivityUtils.showContent();
        if (listview != null) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(ArrayList<NotClassMessageInfo> infos, int maxPage) {
        // Returns silently if the list, data, response or adapter is missing, for example when a
        // response arrives after the fields are cleared.
        if (listview == null || messageInfos == null || infos == null || msgAdapter == null)
            return;
        // With only one page, load-more is turned off at once. With more pages, the curPage check
        // in onLoadMore stops loading: with maxPage 3, pages 2 and 3 load, then curPage 4 exceeds
        // 3.
        if (maxPage == 1)
            listview.setPullLoadEnable(false);
        maxInfoPage = maxPage;
        // A refresh replaces the list, while a load-more appends and advances curPage only after a
        // page arrives.
        if (!isLoadMore) {
            //刷新
            messageInfos.clear();
            messageInfos.addAll(infos);
        } else {
            curPage++;
            messageInfos.addAll(infos);
        }
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void showClassSuccess(NotClassMessageInfo info) {

    }

    @Override
    public void showFailed(String error) {
        // Error text containing "网络" shows the no-network view; any other text shows the general
        // error view.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无通知", "");
    }

    @Override
    public void showDeleteLoading() {
        // Delete requests use the base class's showProgress, apart from the list's progress
        // layout.
        showProgress();
    }

    @Override
    public void hideDeleteLoading() {
        hideProgress();
    }

    @Override
    public void showDeleteSuccess() {
        EventBus.getDefault().post("delete_class_success");
        // Reloads from page 1 so that the deleted notice drops out of the list.
        onRefresh();
    }

    /**
     * 获取班级通知列表
     */
    private void getServerData() {
        present.getMyClassNoticeList("1", isLoadMore);
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, undoing the disable from a one-page result or an earlier end of
        // data.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {

        // Before any list response arrives, maxInfoPage is 0, so the first load-more only shows
        // the "no more" message.
        if (curPage > maxInfoPage) {
            T.showShort(getActivity(), "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getMyClassNoticeList(curPage + "", isLoadMore);
        }
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String message) {
        // Only the "is_read" message changes anything here; other strings posted on the bus are
        // ignored.
        if (message.equals("is_read")) {
            //修改消息状态
            if (curMessageInfo != null) {
                // Updates the item in memory and redraws the list without asking the server again.
                curMessageInfo.is_read = 1;
                msgAdapter.notifyDataSetChanged();
            }
        }
    }
}
