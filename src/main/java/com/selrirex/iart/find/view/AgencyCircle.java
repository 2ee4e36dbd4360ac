/*
 * Builds a pull-to-load feed of circle posts for a given type and type id without being an
 * Activity itself. The constructor inflates a PullToRefreshLayout that holds a WrapRecyclerView,
 * attaches ArtCircleRecyclerAdapter over list and requests page 1 from AgencyDetailPresent. A
 * pull-up calls onLoadMore for the current page. showSuccess appends each batch, refreshes the
 * adapter, and then either advances page or switches pull-up off at the last page. Tapping an item
 * opens a picture or a video detail screen, chosen by its dynamic type. Callers take the inflated
 * root from getView.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.R;
import com.selrirex.iart.common.recyclerview.DividerItemDecoration;
import com.selrirex.iart.common.recyclerview.OnItemClickListener;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.CircleBean;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AgencyCircle implements CommonBeanView, PullToRefreshLayout.OnPullListener{

    private Activity context = null;
    private AgencyDetailPresent agencyDetailPresent = null;
    private View view = null;
    private List<CircleInfo> list = null;
    private ArtCircleRecyclerAdapter artCircleRecyclerAdapter = null;
    private PullToRefreshLayout pullToRefreshLayout = null;
    private  WrapRecyclerView recyclerView = null;
    private String type_id = null;
    private String type = null;
    /**
     * Next page to request on pull-up; it is 2 because initData already asks for page 1.
     */
    private int page = 2;
    /**
     * Turned on by the first pull-up and never reset, so showSuccess treats every later response
     * as a load-more page.
     */
    private boolean isLoadMore = false;

    public AgencyCircle(Activity context, String type, String type_id){
        this.context = context;
        this.type_id = type_id;
        this.type = type;
        // initView must come first, because initData attaches the adapter to the recycler view
        // that initView creates.
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<CircleInfo>();
        artCircleRecyclerAdapter = new ArtCircleRecyclerAdapter(context, list);
        agencyDetailPresent = new AgencyDetailPresent(context, this);
        recyclerView.setAdapter(artCircleRecyclerAdapter);
        artCircleRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                CircleInfo circleInfo = (CircleInfo) o;
                if (circleInfo != null) {
                    // Types 0 and 1 open the picture detail and type 2 opens the video detail. A
                    // null item or any other type does nothing.
                    if (circleInfo.getDynamic_type() == 1 || circleInfo.getDynamic_type() == 0){
                        // 图片和普通类型
                        Goto.toArtCirclePicDetail(context, circleInfo.getDynamic_id());
                    } else if (circleInfo.getDynamic_type() == 2){
                        // 视频类型
                        Goto.toArtCircleVideoDetail(context, circleInfo.getDynamic_id());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // The first argument is an empty string both here and on load-more. The page is sent as
        // text, here "1".
        agencyDetailPresent.getAgencyArtList("", 1+"", type, type_id);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.include_pulltorefresh_recyclerview, null);
        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.agency_refresh_view);
        recyclerView = (WrapRecyclerView) view.findViewById(R.id.agency_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        // Only pull-up is enabled; pull-down is off, which matches the empty onRefresh.
        pullToRefreshLayout.setPullUpEnable(true);
        pullToRefreshLayout.setPullDownEnable(false);
        pullToRefreshLayout.setOnPullListener(this);

    }

    public WrapRecyclerView getRecyclerView() {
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
        // Ends the layout's pull-up state each time the presenter reports that loading is over.
        pullToRefreshLayout.loadmoreFinish(0);
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        CircleBean circleBean = bean.parseObject(CircleBean.class);
        if (null != circleBean && null != circleBean.getList()) {
            // Example with maxPage 2. The first response checks 1 < 2, so pull-up stays on. The
            // first pull-up requests "2"; its response checks 2 >= 2 and switches pull-up off,
            // with page still 2.
            int maxPage = DensityUtil.getMaxPage(circleBean.getCount(),circleBean.getPerpage());
            // Once the page just loaded is the last page, pull-up is switched off for good. The
            // first-page response never advances the counter.
            if ((isLoadMore ? page : 1) >= maxPage) {
                pullToRefreshLayout.setPullUpEnable(false);
            } else {
                if (isLoadMore) {
                    page++;
                }
            }
            list.addAll(circleBean.getList());
            artCircleRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // page is advanced only in showSuccess, so a failed pull-up asks again for the same page.
        isLoadMore = true;
        agencyDetailPresent.getAgencyArtList("", page + "", type, type_id);
    }
}
