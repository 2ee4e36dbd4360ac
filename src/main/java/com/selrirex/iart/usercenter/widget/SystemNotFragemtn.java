/*
 * Shows a paged list of system notifications in a pull-to-refresh list wrapped in a progress
 * layout. initView builds the presenter and adapter over the shared messageInfos list, shows the
 * loading state and requests page 1. The presenter answers through the view callbacks, where
 * showSuccess either replaces the list or appends to it, depending on isLoadMore. onRefresh and
 * onLoadMore set isLoadMore and curPage before each request, so the flag must still be correct
 * when the answer arrives. A string posted over EventBus marks the row at the static curPosition
 * as read.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.usercenter.adapter.NticficatinMsgAdapter;
import com.selrirex.iart.usercenter.model.NotificationMessageInfo;
import com.selrirex.iart.usercenter.present.NotificationMessagePresent;
import com.selrirex.iart.usercenter.view.INotificationMessageView;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SystemNotFragemtn extends BaseFragment implements INotificationMessageView, XListView.IXListViewListener {

    /**
     * Static, so it is shared by all instances. onEventMainThread uses it as an index into
     * messageInfos, so it must stay below that list's size.
     */
    public static int curPosition = 0;
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    private NotificationMessagePresent present;
    private ArrayList<NotificationMessageInfo> messageInfos;
    private NticficatinMsgAdapter msgAdapter;
    private boolean isLoadMore = false;
    private int maxInfoPage = 0;
    /**
     * Next page to request on load more. Page 1 always comes from getServerData, so this restarts
     * at 2 on refresh. With maxPage 3, load more asks for 2 and success makes it 3. It then asks
     * for 3 and success makes it 4, and the next pull finds 4 > 3 and stops.
     */
    private int curPage = 2;

    private ProgressActivityUtils progressActivityUtils;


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
        present = new NotificationMessagePresent(this, getActivity());

        msgAdapter = new NticficatinMsgAdapter(messageInfos, getActivity(), present);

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
    }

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
    public void showSuccess(ArrayList<NotificationMessageInfo> infos, int maxPage) {
        if (listview != null && messageInfos != null && infos != null && msgAdapter != null) {
            // A single page in total means there is nothing to load more, so pull-up is turned off
            // at once.
            if (maxPage == 1) {
                listview.setPullLoadEnable(false);
            }


            maxInfoPage = maxPage;
            // A refresh answer replaces the list, while a load-more answer appends and advances
            // curPage. A load-more that fails leaves curPage alone, so the next pull asks for the
            // same page again.
            if (!isLoadMore) {
                messageInfos.clear();
                messageInfos.addAll(infos);
            } else {
                curPage++;
                messageInfos.addAll(infos);
            }

            msgAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showFailed(String error) {
        // Messages containing "网络" go to the no-network error view, and all other messages go to
        // the general error view.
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
        showProgress();
    }

    @Override
    public void hideDeleteLoading() {
        hideProgress();
    }

    @Override
    public void showDeleteSuccess() {
        // Tells other subscribers that a deletion happened, then reloads from page 1 so the
        // removed item leaves the list.
        EventBus.getDefault().post("delete_not_success");
        onRefresh();
    }

    private void getServerData() {
        present.getMySysNoticeList("1", isLoadMore);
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
        if (curPage > maxInfoPage) {
            T.showShort(getActivity(), "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getMySysNoticeList(curPage + "", isLoadMore);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    /**
     * This is a field initializer, so it is set at construction, before initView hands it to
     * ProgressActivityUtils. Tapping the error view reloads page 1.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };


    @Subscribe
    public void onEventMainThread(String event) {
        // Every posted String reaches this method, so it filters for "is_read". The size check
        // avoids indexing into an empty list.
        if (event.equals("is_read")) {
            if (messageInfos.size() > 0) {
                messageInfos.get(curPosition).is_read = 1;
                msgAdapter.notifyDataSetChanged();
            }
        }
    }


}
