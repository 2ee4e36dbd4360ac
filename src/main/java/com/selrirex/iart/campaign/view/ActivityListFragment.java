/*
 * Shows a paged, pull-to-refresh list of activities for one category, fetched through
 * InformationListPresent, which answers through the InformationListView callbacks. initView
 * restores the category and builds the list, then requests page 1. For an empty category id it
 * first shows cached data; otherwise it shows the loading view until the server answers. Refresh,
 * the error view's reload and EventBus events all restart from page 1, while load-more asks for
 * InformationPage and appends.
 */
package com.selrirex.iart.campaign.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.ActivityAdapter;
import com.selrirex.iart.campaign.model.ActivityCateInfo;
import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.campaign.model.ActivityListBean;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.home.model.HomeCityInfo;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.present.InformationListPresent;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.InformationListView;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActivityListFragment extends BaseFragment implements InformationListView, XListView.IXListViewListener {


    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    /**
     * Holds the cached JSON read in getOldData and is passed to every presenter made in
     * getServerData; it keeps its initial value when no cache is found.
     */
    private String oldInformation = "information";
    /**
     * Set before each request and read when its result arrives: true makes showInformationSuccess
     * append and advance the page, false makes it replace the list.
     */
    private boolean isLoadMore = false;
    private List<ActivityInfo> informations;

    private ProgressActivityUtils progressActivityUtils;
    /**
     * InformationPage, on the next line, is the next page for load-more and starts at 2 because
     * initial and refresh requests always ask for page 1.
     */
    private int maxInformationPage = 0;
    private int InformationPage = 2;
    private ActivityCateInfo cateInfo;
    private InformationListPresent present;
    private ActivityAdapter mAdapter;


    public static ActivityListFragment getInstance(ActivityCateInfo cateInfo){
        ActivityListFragment informationlistFragmeng = new ActivityListFragment();
        // The category is also kept in the fragment arguments so a recreated instance can restore it.
        informationlistFragmeng.cateInfo = cateInfo;
        Bundle args = new Bundle();
        args.putSerializable("cateInfo", cateInfo);
        informationlistFragmeng.setArguments(args);
        return informationlistFragmeng;
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_notitle_progressactivity;
    }

    @Override
    public void initView() {
        // After recreation the field set in getInstance is gone, so the category is read back from
        // the arguments; cateInfo must be non-null past this point.
        if (cateInfo == null && getArguments() != null) {
            cateInfo = (ActivityCateInfo) getArguments().getSerializable("cateInfo");
        }
        informations =new ArrayList();
        progressActivityUtils = new ProgressActivityUtils(getActivity(),progressLayout,errorClickListener);
        initListView();
        mAdapter = new ActivityAdapter(getActivity(),informations);
        listview.setAdapter(mAdapter);
        if (TextUtils.isEmpty(cateInfo.cate_id)) {
            getOldData();
        }else{
            progressActivityUtils.showLoading();
            getServerData();
        }

    }

    /**
     * 获取上次缓存的数据，再请求服务器
     */
    private void getOldData() {
        // The cache is used only when the key exists and holds a non-empty string; otherwise the
        // list stays empty and the progress view is left as it is.
        if (SPUtils.contains(getActivity(), "information_sp")) {
            oldInformation = (String) SPUtils.get(getActivity(), "information_sp", "");
            if (!StringUtils.isEmpty(oldInformation)) {
                progressActivityUtils.showContent();
                informations.addAll(BaseResponseBean.parseObj(oldInformation, ActivityListBean.class).getList());
            }
        }
        mAdapter.notifyDataSetChanged();
        // The server request runs whether or not a cache was found, so cached rows are replaced
        // once fresh page 1 arrives.
        getServerData();
    }

    private void getServerData() {
        present = new InformationListPresent(this,getActivity(),oldInformation);
        // Both branches ask for page 1; the last argument is true only for the empty-id category
        // that uses the cache.
        if (TextUtils.isEmpty(cateInfo.cate_id)) {
            present.getActivityList("1", cateInfo.cate_id, isLoadMore, true);
        }else{
            present.getActivityList("1", cateInfo.cate_id, isLoadMore, false);
        }
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }


    /**
     * Same reset as onRefresh, but load-more is not re-enabled, and the content view is shown at
     * once instead of after the answer.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击错误界面的重新加载，也就是 刷新
            isLoadMore = false;
            InformationPage = 2;
            getServerData();
            progressActivityUtils.showContent();
        }
    };

    private void initListView() {
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(true);
        //停止更多加载
        listview.stopLoadMore();
        //停止刷新
        listview.stopRefresh();
        listview.setXListViewListener(this);

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        progressActivityUtils.showContent();
        // A late result can arrive after unbind has cleared the bound views, so the list is
        // touched only while still bound.
        if (listview != null) {
            listview.stopRefresh();
            listview.stopLoadMore();
        }
    }


    @Override
    public void showInformationSuccess(List<ActivityInfo> data, int maxpage) {
        if (listview != null) {
            maxInformationPage =  maxpage;
            if (maxpage > 1) {
                listview.setPullLoadEnable(true);
            }
            // The page counter advances only on a successful append, so a failed load-more retries
            // the same page.
            if (isLoadMore) {
                InformationPage++;
                informations.addAll(data);
            } else {
                informations.clear();
                informations.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailedError(String error) {
        // Errors whose text contains the word for network get the no-connection view; any other
        // text gets the general error view.
        if(error.contains("网络")){
            progressActivityUtils.showNoWifiError(error);
        }else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无活动","");
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        InformationPage = 2;
        // Example with maxpage 1: refresh re-enables load-more, the next pull finds 2 > 1, shows
        // the toast and disables it again.
        listview.setPullLoadEnable(true);
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // Example with maxpage 3: pulls request pages 2 and 3, each success raising
        // InformationPage to 3 and then 4; the next pull finds 4 > 3 and stops load-more.
        if(InformationPage>maxInformationPage){
            T.showShort(getActivity(),"已经没有更多信息了");
            listview.setPullLoadEnable(false);
        }else{
            isLoadMore = true;
            // Reuses the presenter from the last getServerData call, which initView always reaches
            // first.
            present.getActivityList(""+InformationPage, cateInfo.cate_id,isLoadMore,false);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String state) {
        // Only these two strings refresh the list; ActivityPayModeActivity posts "pay_success"
        // after a payment succeeds.
        if(state.equals("eveluate_success")||state.equals("pay_success")) {
            onRefresh();
        }
    }

    @Subscribe
    public void onEventMainThread(HomeCityInfo cityInfo){
        onRefresh();
    }

}
