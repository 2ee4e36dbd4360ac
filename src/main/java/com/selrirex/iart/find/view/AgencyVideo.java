/*
 * Shows an agency's video covers in a four-column grid that grows by pull-up paging, and starts
 * VideoActivity with the tapped video's address. The constructor inflates the layout, then creates
 * the presenter and adapter and asks for page 1. Replies reach showSuccess through the
 * CommonBeanView callbacks; it appends them to list and tracks paging with page and isLoadMore.
 * onLoadMore requests the next page. Pull-down is disabled and onRefresh does nothing.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.recyclerview.CommonAdapter;
import com.selrirex.iart.find.model.Video;
import com.selrirex.iart.find.model.VideoResponse;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AgencyVideo implements CommonBeanView, PullToRefreshLayout.OnPullListener{
    private Activity context = null;
    private View view = null;
    private List<Video> list = null;
    private CommonAdapter adapter = null;
    private AgencyDetailPresent agencyDetailPresent = null;
    private PullToRefreshLayout pullToRefreshLayout = null;
    private WrapRecyclerView recyclerView = null;
    /**
     * Next page to request on pull-up. It starts at 2 because initData requests page 1, and it
     * advances only after a load-more success while below maxpage.
     */
    private int page = 2;
    /**
     * Becomes true on the first pull-up and is never cleared, so every later reply is judged by
     * page.
     */
    private boolean isLoadMore = false;
    private String type_id = null;
    private String type = null;

    public AgencyVideo(Activity context, String type, String type_id) {
        this.context = context;
        this.type_id = type_id;
        this.type = type;
        // initView runs first because initData sets the adapter on the recyclerView that initView
        // finds.
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        agencyDetailPresent = new AgencyDetailPresent(context,this);
        recyclerView.setAdapter(adapter = new CommonAdapter<Video>(context, R.layout.agency_video_item,list) {
            // Sets a fresh click listener on every bind, so a reused holder opens the video of the
            // item it now shows; video is final so the listener can read it, and its address
            // travels under the extra key "url".
            @Override
            public void convert(ViewHolder holder, final Video video) {
                holder.displayNetPic(AysApplication.getInstance(),video.cover_src,R.id.agency_video);
                holder.setOnClickListener(R.id.agency_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context,VideoActivity.class);
                        intent.putExtra("url",video.video_src);
                        context.startActivity(intent);
                    }
                });
            }
        });
        // Page comes first, then type and type id; the opening request is page 1.
        agencyDetailPresent.getAgencyVideoList(String.valueOf(1),type,type_id);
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
        // Reports the pull-up load as finished to the layout, with result code 0.
        pullToRefreshLayout.loadmoreFinish(0);
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        VideoResponse videoResponse = bean.parseObject(VideoResponse.class);
        if(videoResponse != null && videoResponse.list != null) {
            // With maxpage 4, pull-ups request pages 2, 3 and 4; page rises to 3 and then 4 after
            // the first two succeed, and the reply for page 4 turns pull-up off.
            int maxpage = DensityUtil.getMaxPage(videoResponse.count,videoResponse.perpage);
            // Once the page just loaded reaches maxpage, pull-up is switched off; nothing in this
            // class switches it back on.
            if((isLoadMore ? page : 1) >= maxpage) {
                pullToRefreshLayout.setPullUpEnable(false);
            } else {
                if(isLoadMore) page++;
            }
            // Appends to the rows already shown; earlier pages are kept.
            list.addAll(videoResponse.list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * After a failure page is unchanged, so pulling up again repeats the request for that page.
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
        // Flags later replies as load-more pages before requesting page.
        isLoadMore = true;
        agencyDetailPresent.getAgencyVideoList(String.valueOf(page),type,type_id);
    }
}
