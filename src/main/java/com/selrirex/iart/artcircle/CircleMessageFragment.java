/*
 * Loads the whole list of circle notices in one request through TipMessagePresent. The presenter
 * reports back through showSuccess, showEmpty, showFailed and hideLoading. Pull-to-refresh, a tap
 * on the error view and a finished delete all refetch the full list, and load-more is switched
 * off. The adapter gets the presenter so rows can start deletes. A successful delete posts an
 * EventBus event and then reloads the list.
 */
package com.selrirex.iart.artcircle;

import android.view.View;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.adapter.CircleMessageAdapter;
import com.selrirex.iart.artcircle.present.TipMessagePresent;
import com.selrirex.iart.artcircle.view.ITipMessageView;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.usercenter.model.NotCircleMessageInfo;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Message tab of the circle notices (comments, replies, mentions, praises on my posts): the whole
 * list comes in one request.
 */
public class CircleMessageFragment extends BaseFragment implements ITipMessageView, XListView.IXListViewListener {

    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

    /**
     * The adapter holds this same list instance, so showSuccess refills it in place instead of
     * assigning a new list.
     */
    private ArrayList<NotCircleMessageInfo> messageInfos;
    private CircleMessageAdapter msgAdapter;
    private ProgressActivityUtils progressActivityUtils;
    private TipMessagePresent present;

    public static CircleMessageFragment getInstance() {
        return new CircleMessageFragment();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_notitle_progressactivity;
    }

    @Override
    public void initView() {
        messageInfos = new ArrayList<>();
        present = new TipMessagePresent(this, getActivity());
        msgAdapter = new CircleMessageAdapter(messageInfos, getActivity(), present);
        progressActivityUtils = new ProgressActivityUtils(getActivity(), progressLayout, errorClickListener);
        // There is no paging: load-more stays off and onLoadMore does nothing.
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(true);
        listview.setXListViewListener(this);
        listview.setAdapter(msgAdapter);
        progressActivityUtils.showLoading();
        present.getMessagelist();
    }

    @Override
    public void onClickListener(View v) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // listview is null once the view is unbound, so a response that comes back after that is
        // ignored.
        if (listview != null) {
            progressActivityUtils.showContent();
            listview.stopRefresh();
        }
    }

    @Override
    public void showSuccess(ArrayList<NotCircleMessageInfo> infos) {
        // Null infos keep the current rows.
        if (listview != null && infos != null) {
            messageInfos.clear();
            messageInfos.addAll(infos);
            msgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailed(String error) {
        // An error containing 网络 (network) shows the no-network state. Any other error, including
        // null, shows the generic error state.
        if (error != null && error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无消息");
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
        // The string event goes to every subscriber of the default EventBus before this screen
        // reloads its own list.
        EventBus.getDefault().post("delete_not_success");
        present.getMessagelist();
    }

    /**
     * A field initializer runs before initView, but it reads progressActivityUtils only when the
     * view is tapped, and by then the field has been set.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            progressActivityUtils.showLoading();
            present.getMessagelist();
        }
    };

    @Override
    public void onRefresh() {
        // A pull refresh does not show the loading layout; the pull header is stopped in
        // hideLoading.
        present.getMessagelist();
    }

    @Override
    public void onLoadMore() {
    }
}
