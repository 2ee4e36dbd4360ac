/*
 * Shows a paged, pull-to-refresh list of art circle posts, loading pages through one
 * AgencyDetailPresent and deleting posts through a second one. Refresh and load-more both call
 * getAgencyArtList, and showSuccess then replaces or appends rows depending on isLoadMore and
 * turns load-more off on the last page. A delete goes through a confirm dialog that records
 * delInfo before the request, so showDeleteSuccess knows which row to drop. Two @Subscribe
 * handlers reload the list on a string message and copy updated view counts into matching rows.
 */
package com.selrirex.iart.usercenter.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.model.ArtCircleDetailBean;
import com.selrirex.iart.artcircle.view.FragmentArtCircle;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.CircleBean;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.activity.IntroducedActivity;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.usercenter.adapter.MyArtCircleListAdapter;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.T;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的艺圈
 *
 */

public class MyArtCircleActivity extends BaseActivity implements XListView.IXListViewListener, CommonBeanView, IDeleteDynamicView, AdapterView.OnItemClickListener, MyArtCircleListAdapter.DeleteClickListener {

    private ImageView left_res = null;
    private TextView center_txt = null;
    private ImageView img_write = null;
    private XListView xListView = null;
    private List<CircleInfo> circleInfos = null;
    private MyArtCircleListAdapter artCircleListAdapter = null;
    /**
     * Loads list pages and reports back through CommonBeanView; it is created in getOldData, so
     * onRefresh and onLoadMore depend on getOldData having run first.
     */
    private AgencyDetailPresent agencyDetailPresent = null;
    /**
     * Separate presenter for deletions, reporting back through IDeleteDynamicView.
     */
    private AgencyDetailPresent detailPresent = null;
    /**
     * Set by onLoadMore and cleared only by onRefresh; showSuccess uses it to choose between
     * appending with a page advance and replacing the rows.
     */
    private boolean isLoadMore = false;
    /**
     * Page count from the last response; load-more stays enabled only while page is below it.
     */
    private int maxPage = 0;
    /**
     * Last page loaded; refresh resets it to 1 and a load-more that arrives increments it.
     */
    private int page = 1;
    /**
     * The post the user confirmed for deletion, set just before the delete request is sent.
     */
    private CircleInfo delInfo = null;
    private CircleInfo currentInfo = null;

    public static FragmentArtCircle getInstance() {
        return new FragmentArtCircle();
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.artcircle_list;
    }

    @Override
    public void initView() {
        // The adapter built in initXListView is given this same list, so it must exist before that
        // call.
        circleInfos = new ArrayList<CircleInfo>();
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        center_txt.setText("我的艺圈");
        img_write = (ImageView) findViewById(R.id.img_write);
        img_write.setOnClickListener(this);
        // The delete presenter and the list view are set up before getOldData sends the first
        // request, so a response finds the adapter already in place.
        detailPresent = new AgencyDetailPresent((Activity) this, (IDeleteDynamicView) this);
        initXListView();
        getOldData();
    }

    private void initXListView() {
        xListView = (XListView) findViewById(R.id.art_circle_list_view);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
        artCircleListAdapter = new MyArtCircleListAdapter(this, circleInfos,this);
        xListView.setAdapter(artCircleListAdapter);
    }

    private void getOldData() {
        agencyDetailPresent = new AgencyDetailPresent(context, (CommonBeanView) this);
        // Sends the first request for page 1 with the other three arguments empty, the same call
        // that onRefresh repeats.
        agencyDetailPresent.getAgencyArtList("", String.valueOf(page), "", "");
    }

    @Override
    public void onClickListener(View view) {
        // The write button opens IntroducedActivity only when PermissUtil.isOperation returns
        // true; the back arrow closes the screen.
        if (view.getId() == R.id.img_write) {
            if (PermissUtil.isOperation(context)) {
                Intent in = new Intent(this, IntroducedActivity.class);
                startActivity(in);
            }
        } else if (view.getId() == R.id.left_res) {
            finish();
        }
    }


    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
        // Both pull animations are ended whichever request finished; the null check covers calls
        // made before initXListView has run.
        if (xListView != null) {
            xListView.stopRefresh();
            xListView.stopLoadMore();
        }
    }

    @Override
    public void showDeleteSuccess() {
        // The row is removed and the toast shown only if the list still contains delInfo;
        // otherwise nothing visible happens.
        if (circleInfos.contains(delInfo)) {
            circleInfos.remove(delInfo);
            artCircleListAdapter.notifyDataSetChanged();
            T.showCenterToast(context, "删除成功");
        }
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        CircleBean circleBean = bean.parseObject(CircleBean.class);
        // Any null here, including a response without a list, leaves the screen unchanged.
        if (circleBean != null && circleBean.getList() != null && xListView != null && circleInfos != null && artCircleListAdapter != null) {
            maxPage = DensityUtil.getMaxPage(circleBean.getCount(), circleBean.getPerpage());
            if (isLoadMore) {
                page++;
            }
            // Example: with maxPage 3, a refresh keeps page 1 and leaves load-more on; the second
            // load-more to arrive makes page 3, which is not below 3, so load-more turns off.
            if (page < maxPage) {
                xListView.setPullLoadEnable(true);
            } else {
                xListView.setPullLoadEnable(false);
            }
            // A refresh replaces the rows, while a load-more appends after them.
            if (!isLoadMore) {
                circleInfos.clear();
            }
            circleInfos.addAll(circleBean.getList());
            artCircleListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showFailedError(String msg) {

    }


    @Override
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        xListView.setPullRefreshEnable(true);
        // Turning load-more back on lets a list that had reached its last page page forward again
        // after a refresh.
        xListView.setPullLoadEnable(true);
        agencyDetailPresent.getAgencyArtList("", String.valueOf(page), "", "");
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // The next page is asked for; page advances only when it arrives, so a failed request
        // asks for the same page again.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        agencyDetailPresent.getAgencyArtList("", String.valueOf(page + 1), "", "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the list's own adapter, and a null item is ignored.
        CircleInfo currentInfo = (CircleInfo) parent.getAdapter().getItem(position);
        if (currentInfo != null) {
            // With no user id the user is sent to login instead of to the detail.
            if (TextUtils.isEmpty(UserInfo.userId)) {
                T.showShort(this, "请先登录");
                Goto.toLoginActivity(this);
            } else {
                // Dynamic type 2 opens the video detail; every other type opens the picture
                // detail.
                if (currentInfo.getDynamic_type() == 2) {
                    Goto.toArtCircleVideoDetail(context, currentInfo.getDynamic_id());
                } else {
                    Goto.toArtCirclePicDetail(context, currentInfo.getDynamic_id());
                }
            }
        }
    }

    @Override
    public void deleteClick(CircleInfo circleInfo) {
        initDeleteDialog(circleInfo);
    }
    /**
     * Only the positive button records delInfo and sends the delete; the negative button just
     * dismisses the dialog.
     */
    private void initDeleteDialog(final CircleInfo circleInfo){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delInfo = circleInfo;
                detailPresent.deleteDynamic(circleInfo.getDynamic_id());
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
    protected boolean isUseEventBus() {
        return true;
    }
    @Subscribe
    public void onEventMainThread(String msg) {
        // Only the exact string "IntroducedActivity" reloads the list from page 1; any other
        // string is ignored.
        if ("IntroducedActivity".equals(msg)) {
            onRefresh();
        }
    }

    @Subscribe
    public void onEventMainThread(ArtCircleDetailBean bean){
        if(bean != null){
            // Every row whose dynamic id matches takes the new view count, since the loop does not
            // stop at the first match; the adapter is refreshed even if no row matched.
            for (CircleInfo circleInfo : circleInfos) {
                if(circleInfo.getDynamic_id().equals(bean.dynamic_id)){
                    circleInfo.setView_num(bean.view_num);
                }
            }
            artCircleListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放所有视频播放器
        JCVideoPlayer.releaseAllVideos();
    }
}
