/*
 * Shows a paged, pull-to-refresh feed of circle dynamics for one tag, seeded from a cached JSON
 * copy before the first network load. The presenter fetches pages and calls back into
 * showInformationSuccess. There, the shared isLoadMore flag chooses between appending and
 * replacing, and curPage is advanced. EventBus events and presenter callbacks patch circleInfos in
 * place, adding posts, removing deleted ones and updating praise and comment counts, then
 * re-render. Deletion goes through a confirm dialog that records delInfo so that showDelSuccess
 * can remove the same item.
 */
package com.selrirex.iart.artcircle.view;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.adapter.ArtCircleListAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.ArtCircleEventBusBean;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.CircleBean;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.PraiseInfo;
import com.selrirex.iart.present.CircleListPresent;
import com.selrirex.iart.present.PraisePresent;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.CircleListView;
import com.selrirex.iart.ui.view.PraiseView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.ta.utdid2.android.utils.StringUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentArtCircle extends BaseFragment implements XListView.IXListViewListener,
        CircleListView, AdapterView.OnItemClickListener,ArtCircleListAdapter.DeleteClickListener ,PraiseView{
    private XListView xListView = null;
    private CircleInfo delInfo = null;
    private List<CircleInfo> circleInfos = null;
    private ArtCircleListAdapter artCircleListAdapter = null;
    private PraisePresent praisePresent;
    private CircleListPresent present;
    /**
     * Set before each request and read when results arrive. True appends the page; false replaces
     * the whole list.
     */
    private boolean isLoadMore = false;
    /**
     * The next page to request by load-more. Page 1 always comes from the first load or a refresh,
     * so it restarts at 2.
     */
    private int curPage = 2;
    /**
     * Total page count reported by the last successful load; onLoadMore compares curPage against
     * it.
     */
    private int maxPage = 0;
    private ImageView imgWrite;
    private ListViewRefreshListener listViewRefreshListener;
    /**
     * Passed as the tag filter in every list request; empty unless getInstance sets it.
     */
    private String tagId="";
    public static FragmentArtCircle  getInstance(String tag,ListViewRefreshListener listViewRefreshListener){
        FragmentArtCircle circleFragment = new FragmentArtCircle();
        circleFragment.listViewRefreshListener = listViewRefreshListener;
        circleFragment.tagId = tag;
        return  circleFragment;
    }
    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.artcircle_list;
    }

    @Override
    public void initView() {
        circleInfos = new ArrayList<>();
        present = new CircleListPresent(this, getActivity());

        initXListView();
        // This must come after initXListView, which creates the adapter it notifies.
        getOldData();
    }

    private void getOldData() {
        // A cached response stored under "circle_info" is shown before the network reply. Its
        // parsed list must be non-null, because addAll would fail on null.
        if(SPUtils.contains(getActivity(),"circle_info")){
            String oldInformation = (String) SPUtils.get(getActivity(), "circle_info", "");
            if (!StringUtils.isEmpty(oldInformation)) {
                CircleBean temp = BaseResponseBean.parseObj(oldInformation, CircleBean.class);
                circleInfos.addAll( temp.getList());
            }
        }
        artCircleListAdapter.notifyDataSetChanged();
        // The first page is requested with isLoadMore false, so the reply replaces the cached
        // items.
        present.getICircleList("1", tagId, "", isLoadMore, true);
    }

    private void initXListView() {
        xListView = (XListView) rootView.findViewById(R.id.art_circle_list_view);
        imgWrite = (ImageView) rootView.findViewById(R.id.img_write);
        // Taps on the write button reach this fragment's onClick, which opens the release screen.
        imgWrite.setOnClickListener(this);
        // Load-more stays off until a reply reports more than one page.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.setXListViewListener(this);
        praisePresent = new PraisePresent(this, getActivity());
        artCircleListAdapter = new ArtCircleListAdapter(context, circleInfos, praisePresent, this, "ARTCIRCLE_ACTIVITY");
        xListView.setAdapter(artCircleListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing feed video when the fragment leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(ArtCircleEventBusBean busBean){
        String tag = busBean.tag;
        CircleInfo circleInfo = busBean.circleInfo;
        String typeId = busBean.typeId;

        if("add_circle_success".equals(tag)){
            if(circleInfo!=null) {
                circleInfo.setIs_praise(0);
                // A new post goes to the top with is_praise reset to 0. A null post falls back to
                // a full refresh.
                circleInfos.add(0, circleInfo);
                artCircleListAdapter.notifyDataSetChanged();
            }else{
                onRefresh();
            }

        }

        if("del_circle_success".equals(tag)||"del_circle_tag_success".equals(tag)||"del_circle_detail_success".equals(tag)){
            if(!TextUtils.isEmpty(typeId)){
                // Only the first match is removed. The break avoids continuing the iteration after
                // remove, which would throw ConcurrentModificationException.
                for(CircleInfo delCicle : circleInfos){
                    if(delCicle.getDynamic_id().equals(typeId)){
                        circleInfos.remove(delCicle);
                        break;
                    }
                }

            }
            // Other screens are told through a plain string event that the art circle home should
            // reload.
            EventBus.getDefault().post("refer_fragment_art_circle_home");

            artCircleListAdapter.notifyDataSetChanged();
        }

        if("praise_success".equals(tag)||"praise_tag_success".equals(tag)){

            if(!TextUtils.isEmpty(typeId)){

                for(CircleInfo circleInfo1:circleInfos){

                    if(circleInfo1.getDynamic_id().equals(typeId)) {

                        // Copies the praise count from the event and marks the item praised.
                        circleInfos.get(circleInfos.indexOf(circleInfo1)).setPraise_num(busBean.praiseNum);
                        circleInfos.get(circleInfos.indexOf(circleInfo1)).setIs_praise(1);
                        break;
                    }
                }
                artCircleListAdapter.notifyDataSetChanged();
            }
        }

        if("commonts_success".equals(tag)){

            if(!TextUtils.isEmpty(typeId)){

                for(CircleInfo circleInfo1:circleInfos){

                    if(circleInfo1.getDynamic_id().equals(typeId)) {

                        // Copies the comment count carried by the event onto the matching item.
                        circleInfos.get(circleInfos.indexOf(circleInfo1)).setComment_count(busBean.commontsNum);
                        break;
                    }
                }
                artCircleListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped because the same callback ends a refresh or a load-more.
        hideProgress();
        if (xListView != null) {
            xListView.stopRefresh();
            xListView.stopLoadMore();
        }

    }

    @Override
    public void showInformationSuccess(List<CircleInfo> data, int maxpag,int is_perfect) {
        maxPage = maxpag;
        if (maxpag > 1) {
            xListView.setPullLoadEnable(true);
        } else {
            xListView.setPullLoadEnable(false);
        }
        // With maxPage 3, load-more requests page 2 and curPage becomes 3, then page 3 and curPage
        // becomes 4. The next onLoadMore sees 4 > 3 and stops.
        if (isLoadMore) {
            curPage++;
            circleInfos.addAll(data);
        } else {
            circleInfos.clear();
            circleInfos.addAll(data);
        }
        artCircleListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailedError(String error) {
        // Load-more is disabled only when nothing is shown; a failure with items still on screen
        // leaves it as it was.
        if (circleInfos != null && circleInfos.size() == 0) {
            xListView.setPullLoadEnable(false);
        }
        T.showShort(context, error);
    }

    @Override
    public void showDelSuccess() {
        // The home event is posted before the check, so it goes out even if delInfo is no longer
        // in the list.
        EventBus.getDefault().post("refer_fragment_art_circle_home");

        // delInfo is the item confirmed in the delete dialog; it is removed only if it is still
        // present.
        if (circleInfos.contains(delInfo)) {
            T.showShort(getActivity(), "刪除成功");
            circleInfos.remove(delInfo);
            artCircleListAdapter.notifyDataSetChanged();
        }
    }

    public interface ListViewRefreshListener{
        void onCircleRefresh();
    }



    @Override
    public void onClick(View v) {
        //去发布
        if(PermissUtil.isOperation(context)){
            Goto.toReleaseActivity(getActivity());
        }

    }

    @Override
    public void onRefresh() {
        if (listViewRefreshListener != null) {
            listViewRefreshListener.onCircleRefresh();
        }
        // A refresh restarts paging: page 1 replaces the list, and load-more resumes from page 2.
        isLoadMore = false;
        curPage = 2;
        present.getICircleList("1", tagId, "", isLoadMore, true);

    }

    @Override
    public void onLoadMore() {
        // Past the last page, the user is told and load-more is switched off until a later reply
        // enables it.
        if (curPage > maxPage) {
            T.showShort(getActivity(), "已经没有更多信息了");
            xListView.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getICircleList(String.valueOf(curPage), tagId, "", isLoadMore, false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions whose item is null are skipped.
        CircleInfo currseCircleInfo = (CircleInfo) parent.getAdapter().getItem(position);
        if (currseCircleInfo != null) {
            // dynamic_type 2 opens the video detail; any other type opens the picture detail.
            if(currseCircleInfo.getDynamic_type()==2){
                Goto.toArtCircleVideoDetail(context,currseCircleInfo.getDynamic_id());
            }else {
                Goto.toArtCirclePicDetail(context, currseCircleInfo.getDynamic_id());
            }
        }


    }

    @Override
    public void deleteClick(final CircleInfo circleInfo) {
        initDelDialog(circleInfo);
    }

    private void initDelDialog(final CircleInfo circleInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // delInfo is recorded only on confirm, before the delete request, so
                // showDelSuccess can find it.
                delInfo = circleInfo;
                present.dropCircle(circleInfo.getDynamic_id());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showPraiseSuccess(String msg,boolean isOk,PraiseInfo info) {
        if(info!=null){

            for(CircleInfo temp:circleInfos){
                // Ids are compared as strings, so the numeric typeId is converted first. Items
                // already praised keep their count unchanged.
                if(temp.getDynamic_id().equals(String.valueOf(info.getTypeId()))){
                    if(temp.getIs_praise()!=1){
                        temp.setPraise_num(String.valueOf(info.praise_num));
                        temp.setIs_praise(1);
                        break;
                    }

                }
            }
            artCircleListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showPraiseCancelSuccess(boolean success) {

    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy so the video player can leave any full-screen state first.
        JCVideoPlayer.backPress();
        super.onDestroy();

    }

    @Subscribe
    public void onEventMainThread(String info){
        // Login and logout only re-render the rows, so per-user state in the adapter is shown
        // again without refetching.
        if(info.equals("login_success")||info.equals("user_logout")){
            artCircleListAdapter.notifyDataSetChanged();
        }
    }
}
