/*
 * Shows the list of followed entries in a plain list, with a loading, error and empty state around
 * it. initView creates the presenter, gives it to the adapter along with the shared messageInfos
 * list, shows the loading view and asks for the whole list. Each successful answer replaces the
 * list, and a finished delete posts an EventBus event and reloads it. Pull-to-refresh and pull-up
 * loading are switched off in the list setup.
 */
package com.selrirex.iart.artcircle;

import android.view.View;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.adapter.CircleAttentionAdapter;
import com.selrirex.iart.artcircle.bean.CirclePointsInfo;
import com.selrirex.iart.artcircle.present.TipAttentionPresent;
import com.selrirex.iart.artcircle.view.ITipAttentionView;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CircleAttentionFragment extends BaseFragment implements ITipAttentionView
    , XListView.IXListViewListener{

    public static int curPosition = 0;

    //======================================================================template
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;

//=========================================================================模块
    private boolean isLoadMore = false;
    private int maxInfoPage = 0;
    private int curPage = 2;
    private ArrayList<CirclePointsInfo> messageInfos;
    private CircleAttentionAdapter msgAdapter;
    private ProgressActivityUtils progressActivityUtils;
    //=======================================================================present逻辑
    private TipAttentionPresent present;

    public static CircleAttentionFragment getInstance() {
        return new CircleAttentionFragment();
    }

    /**
     * Returns true in every case without reading the isLoadMore field.
     */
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
        present =new TipAttentionPresent(this,getActivity());
        // The adapter shares the presenter and the messageInfos list, so refilling that list and
        // notifying the adapter redraws the rows.
        msgAdapter = new CircleAttentionAdapter(messageInfos,getActivity(),present);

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
        // Both pull gestures start disabled; reloads otherwise come from initView, the error
        // view's click and finished deletes.
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(false);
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
    public void showSuccess(ArrayList<CirclePointsInfo> infos) {
        // A null list is ignored rather than clearing the rows; otherwise the whole list is
        // replaced, since requests carry no page.
        if (listview != null && messageInfos != null && infos != null && msgAdapter != null) {
            messageInfos.clear();
            messageInfos.addAll(infos);
            msgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailed(String error) {
        if(error.contains("网络")){
            progressActivityUtils.showNoWifiError(error);
        }else{
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无关注");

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
        // The posted event is the plain string delete_not_success on the default bus, and then the
        // list is fetched again.
        EventBus.getDefault().post("delete_not_success");
        getServerData();
    }

    private void getServerData() {
            present.getAttentionlist();
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                // Shows the content view right away; a later failure or empty answer replaces it
                // again.
                getServerData();
            progressActivityUtils.showContent();
        }
    };


    @Override
    public void onRefresh() {
        listview.setPullLoadEnable(false);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // Example: curPage is only ever 2 and maxInfoPage stays 0 here, so 2 > 0, the toast shows
        // and pull-up is switched off.
        if (curPage > maxInfoPage) {
            T.showShort(getActivity(), "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getAttentionlist();
        }
    }


}
