/*
 * Shows an agency's photos in a four-column grid that grows by pull-up paging, and opens a
 * full-screen preview at the tapped photo. The constructor inflates the layout, then creates the
 * presenter and adapter and asks for page 1. Replies come back through the CommonBeanView
 * callbacks, where showSuccess appends each page to list and decides whether pull-up stays on.
 * onLoadMore asks for the page held in page. Pull-down is switched off and onRefresh is empty, so
 * loaded rows are only ever added to, never cleared.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.recyclerview.CommonAdapter;
import com.selrirex.iart.common.recyclerview.OnItemClickListener;
import com.selrirex.iart.find.model.AgencyPhotoBean;
import com.selrirex.iart.find.model.Photo;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.WrapRecyclerView;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class AgencyPhoto implements CommonBeanView, PullToRefreshLayout.OnPullListener{
    private Activity context = null;
    private View view = null;
    private AgencyDetailPresent agencyDetailPresent = null;
    private List<Photo> list = null;
    private CommonAdapter adapter = null;
    private PullToRefreshLayout pullToRefreshLayout = null;
    private WrapRecyclerView recyclerView = null;
    private int page = 2;
    /**
     * Set by the first pull-up and never cleared, so from then on showSuccess judges every reply
     * by page rather than by 1.
     */
    private boolean isLoadMore = false;
    private String type_id = null;
    private String type = null;

    public AgencyPhoto(Activity context, String type,String id) {
        this.context = context;
        this.type_id = id;
        this.type = type;
        // initView must run first, because initData attaches the adapter to the recyclerView that
        // initView looks up.
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        agencyDetailPresent = new AgencyDetailPresent(context,this);
        // The adapter holds the same list object that showSuccess appends to, so a new page only
        // needs adding to list and a notify.
        recyclerView.setAdapter(adapter = new CommonAdapter<Photo>(context,R.layout.agency_photo_tab_item,list) {
            @Override
            public void convert(ViewHolder holder, Photo photo) {
                holder.displayNetPic(AysApplication.getInstance(),photo.photo_src,R.id.agency_photo_avatar);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // On each tap, builds a preview entry for every loaded photo in list order, so
            // position picks the tapped photo within it; nothing opens while list is empty.
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                List<ImageInfo> listInfo = new ArrayList<>();
                for(Photo photo : list) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(photo.photo_src);
                    listInfo.add(info);
                }
                if(listInfo.size() > 0) {
                    Goto.toImagePreviewActivity(context,listInfo,position);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Arguments go as type id, page, type; the opening request is always page 1.
        agencyDetailPresent.getAgencyPhotoList(type_id,String.valueOf(1),type);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.include_pulltorefresh_recyclerview,null);
        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.agency_refresh_view);
        recyclerView = (WrapRecyclerView) view.findViewById(R.id.agency_recycle_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        pullToRefreshLayout.setPullUpEnable(true);
        pullToRefreshLayout.setPullDownEnable(false);
        pullToRefreshLayout.setOnPullListener(this);
    }

    public WrapRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getView() {
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Tells the layout the pull-up load is over, with result code 0.
        pullToRefreshLayout.loadmoreFinish(0);
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        AgencyPhotoBean agencyPhotoBean = bean.parseObject(AgencyPhotoBean.class);
        if(agencyPhotoBean != null && agencyPhotoBean.list != null) {
            int maxpage = DensityUtil.getMaxPage(agencyPhotoBean.count,agencyPhotoBean.perpage);
            // With maxpage 3: page 1 arrives, 1 < 3, and page stays 2; the pull-up for 2 succeeds,
            // 2 < 3, and page becomes 3; the pull-up for 3 succeeds, 3 >= 3, and pull-up is turned
            // off. With maxpage 1, pull-up goes off after the first load.
            if((isLoadMore ? page : 1) >= maxpage) {
                pullToRefreshLayout.setPullUpEnable(false);
            } else {
                if(isLoadMore) page++;
            }
            list.addAll(agencyPhotoBean.list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failure leaves page as it was, so the next pull-up asks for the same page again.
     */
    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        agencyDetailPresent.getAgencyPhotoList(type_id,String.valueOf(page),type);
    }
}
