/*
 * Builds a pull-to-load list of one agency's activities without being an Activity itself. The
 * constructor inflates an XListView layout, attaches an ActivityAdapter over list and requests
 * page 1 from AgencyDetailPresent. A pull-up calls onLoadMore, which requests the current page.
 * showSuccess appends each returned batch to list, refreshes the adapter, and then either advances
 * page or turns pull-up off once the last page has arrived. Callers get the inflated root from
 * getView.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.ActivityAdapter;
import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.campaign.model.ActivityListBean;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;
import java.util.List;

public class AgencyActivitys implements CommonBeanView, XListView.IXListViewListener{

    private Activity context = null;
    private View view = null;
    public List<ActivityInfo> list = null;
    public ActivityAdapter adapter = null;
    private AgencyDetailPresent agencyDetailPresent = null;
    private XListView recyclerView = null;
    /**
     * Next page to request on load-more; it starts at 2 because initData already fetches page 1.
     */
    private int page = 2;
    /**
     * Set by the first load-more and never cleared, so showSuccess uses it to tell the first-page
     * response from later ones.
     */
    private boolean isLoadMore = false;
    private String agency_id = null;

    public AgencyActivitys(Activity context, String agency_id){
        this.context = context;
        this.agency_id = agency_id;
        // initView must run first, because initData sets the adapter on the XListView that
        // initView creates.
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<ActivityInfo>();
        agencyDetailPresent = new AgencyDetailPresent(context, this);
        adapter = new ActivityAdapter(context, list);
        recyclerView.setAdapter(adapter);
        agencyDetailPresent.getAgencyActivityList(1+"", agency_id);
    }

    private void initView() {
        // Inflated with a null parent, so the root has no layout params until a caller adds it to
        // a container.
        view = LayoutInflater.from(context).inflate(R.layout.xlistview_no_title, null);
        recyclerView = (XListView) view.findViewById(R.id.listview);
        // Only pull-up loading is on; pull-down refresh is off and onRefresh does nothing.
        recyclerView.setPullLoadEnable(true);
        recyclerView.setPullRefreshEnable(false);
        recyclerView.stopLoadMore();
        recyclerView.stopRefresh();
        recyclerView.setXListViewListener(this);

    }

    public XListView getRecyclerView() {
        return recyclerView;
    }

    public View getView(){
        return view;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        if (recyclerView != null) {
            recyclerView.stopLoadMore();
            recyclerView.stopRefresh();
        }
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        ActivityListBean activityListResponse = bean.parseObject(ActivityListBean.class);
        if (null != activityListResponse && null != activityListResponse.getList()) {
            // Example with maxpage 3. The first response checks 1 and keeps pull-up on. The first
            // load-more requests "2"; its response checks 2 < 3 and page becomes 3. The next
            // load-more requests "3"; its response checks 3 >= 3 and pull-up is turned off.
            int maxpage = DensityUtil.getMaxPage(activityListResponse.getCount(),activityListResponse.getPerpage());
            // Once the page just loaded is the last page, pull-up is turned off, and nothing here
            // turns it back on. The counter advances only on load-more responses, not on the first
            // page.
            if ((isLoadMore ? page : 1) >= maxpage) {
                recyclerView.setPullLoadEnable(false);
            } else {
                if (isLoadMore) {
                    page++;
                }
            }
            // Items are added after those already shown and never replace them.
            list.addAll(activityListResponse.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page is not advanced here. showSuccess advances it only after a non-final page, so a
        // failed request asks for the same page on the next pull.
        isLoadMore = true;
        agencyDetailPresent.getAgencyActivityList(page + "", agency_id);
    }
}
