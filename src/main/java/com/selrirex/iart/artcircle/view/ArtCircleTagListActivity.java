/*
 * Shows the paged art-circle posts for one tag and keeps them in step with praise, comment and
 * delete changes. initView reads the tag from the intent and calls onRefresh. onRefresh and
 * onLoadMore set isRefresh, isLoadMore and currentPage. getServerData reads those fields to pick
 * the page, and showInformationSuccess reads them to replace or append. Deleting goes through a
 * confirmation dialog, the presenter and showDelSuccess. Changes made on other screens arrive
 * through onEventMainThread.
 */
package com.selrirex.iart.artcircle.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.adapter.ArtCircleListAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.ArtCircleEventBusBean;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.PraiseInfo;
import com.selrirex.iart.present.CircleListPresent;
import com.selrirex.iart.present.PraisePresent;
import com.selrirex.iart.ui.activity.IntroducedActivity;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CircleListView;
import com.selrirex.iart.ui.view.PraiseView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArtCircleTagListActivity extends BaseActivity implements XListView.IXListViewListener, CircleListView,
        PraiseView, AdapterView.OnItemClickListener, ArtCircleListAdapter.DeleteClickListener {

    @Bind(R.id.art_circle_list_view)
    XListView xListView;

    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    @Bind(R.id.img_write)
    ImageView img_write;

    /**
     * Intent extra keys that initView reads for the tag id, the title and the hot flag.
     */
    public static final String TAG_ID = "tag_id";
    public static final String TAG_NAME = "tag_name";
    public static final String IS_HOT = "is_hot";

    private CircleListPresent present;
    private PraisePresent praisePresent;
    private List<CircleInfo> circleInfos = null;
    private ArtCircleListAdapter artCircleListAdapter = null;
    private boolean isLoadMore = false;
    /**
     * True from onRefresh until the first page or a failure arrives; while it is set, onLoadMore
     * requests nothing, so a load-more cannot overtake the pending refresh.
     */
    private boolean isRefresh = true;
    /**
     * Total page count from the last response; 0 before any response.
     */
    private int maxPage = 0;
    private int currentPage = 1;
    /**
     * Stays -1 when the intent carries no tag id.
     */
    private int tag_id = -1;
    private String tag_name = "";
    private String is_hot = "";
    /**
     * The post awaiting server deletion; set on dialog confirmation and read by showDelSuccess.
     */
    private CircleInfo delInfo;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.artcircle_tag_list;

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets initView read the new tag; initView then builds a fresh
        // list and adapter and refreshes.
        setIntent(intent);
        initView();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(TAG_ID)) {
            tag_id = intent.getIntExtra(TAG_ID, -1);
            tag_name = intent.getStringExtra(TAG_NAME);
            is_hot = intent.getStringExtra(IS_HOT);
        }
        actionBar.setCenterText(tag_name);
        // initXListView builds the adapter around this exact list instance, so the list must be
        // created first.
        circleInfos = new ArrayList<CircleInfo>();
        actionBar.getLeftRes().setOnClickListener(this);
        img_write.setOnClickListener(this);
        initXListView();
        onRefresh();
    }

    private void initXListView() {
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.stopLoadMore();
        xListView.stopRefresh();
        xListView.setXListViewListener(this);
        present = new CircleListPresent(this, this);
        praisePresent = new PraisePresent(this, this);
        artCircleListAdapter = new ArtCircleListAdapter(this, circleInfos, praisePresent, this, "ARTCIRCLE_ACTIVITY");
        xListView.setAdapter(artCircleListAdapter);
    }

    private void getServerData() {
        // Requests page currentPage + 1 when loading more and currentPage otherwise; currentPage
        // advances only when that page arrives.
        present.getICircleList(String.valueOf(isLoadMore ? currentPage + 1 : currentPage), String.valueOf(tag_id), is_hot,
                isLoadMore, false);
    }


    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.img_write:
                // The compose screen opens only when PermissUtil.isOperation allows it for this
                // context.
                if (PermissUtil.isOperation(context)) {
                    Intent intent = new Intent(this, IntroducedActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.left_res:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void showPraiseSuccess(String str, boolean isStatus, PraiseInfo praiseInfo) {
        if (praiseInfo != null) {
            // Only a matching post that is not yet praised is updated. It takes the count from the
            // response, and praise_tag_success is broadcast so other screens can follow. An
            // already-praised match is left unchanged.
            for (CircleInfo circleInfo : circleInfos) {
                if (circleInfo.getDynamic_id().equals(String.valueOf(praiseInfo.getTypeId()))) {
                    if (circleInfo.getIs_praise() == 1) {
                    } else {
                        circleInfo.setPraise_num(String.valueOf(praiseInfo.praise_num));
                        circleInfo.setIs_praise(1);
                        ArtCircleEventBusBean circleEventBusBean = new ArtCircleEventBusBean();
                        circleEventBusBean.tag = "praise_tag_success";
                        circleEventBusBean.praiseNum = String.valueOf(praiseInfo.praise_num);
                        circleEventBusBean.typeId = String.valueOf(praiseInfo.getTypeId());
                        EventBus.getDefault().post(circleEventBusBean);
                        break;
                    }
                }
            }
            artCircleListAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void showPraiseCancelSuccess(boolean isStatus) {

    }

    @Override
    public void showInformationSuccess(List<CircleInfo> datas, int maxpage, int currentpage) {
        if (xListView == null)
            return;
        if (circleInfos == null || artCircleListAdapter == null)
            return;
        maxPage = maxpage;
        // Load-more stays enabled only while the page just requested is below maxPage. Example:
        // with maxPage 3 and currentPage 2, a load-more requests page 3, and since 3 < 3 fails,
        // pulling up is switched off.
        if ((isLoadMore ? currentPage + 1 : currentPage) < maxPage) {
            xListView.setPullLoadEnable(true);
        } else {
            xListView.setPullLoadEnable(false);
        }
        // A load-more appends and a refresh replaces the list, clearing isRefresh. A response with
        // neither flag set changes only the load-more state.
        if (isLoadMore) {
            currentPage++;
            circleInfos.addAll(datas);
        } else if (isRefresh) {
            isRefresh = false;
            circleInfos.clear();
            circleInfos.addAll(datas);
        }
        artCircleListAdapter.notifyDataSetChanged();

    }

    @Override
    public void showFailedError(String str) {
        // Clearing the flag on failure keeps onLoadMore from staying blocked by a refresh that
        // will never deliver.
        isRefresh = false;
    }

    @Override
    public void showDelSuccess() {
        // Ignores a delete result for a post no longer in the list, for example one already
        // removed by an event.
        if (!circleInfos.contains(delInfo)) {
            return;
        }
        T.showShort(this, "刪除成功");
        circleInfos.remove(delInfo);
        artCircleListAdapter.notifyDataSetChanged();
        ArtCircleEventBusBean circleEventBusBean = new ArtCircleEventBusBean();
        // This tag is not among those onEventMainThread handles, so the broadcast does not remove
        // anything from this list again.
        circleEventBusBean.tag = "del_circle_tag_success";
        circleEventBusBean.typeId = delInfo.getDynamic_id();
        EventBus.getDefault().post(circleEventBusBean);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        currentPage = 1;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // A refresh is still pending, so the load-more indicator is stopped and nothing is
        // requested.
        if (isRefresh) {
            xListView.stopLoadMore();
            return;
        }
        isRefresh = false;
        isLoadMore = true;
        // maxPage is 0 until the first response arrives, so until then load-more is refused or
        // switched off.
        if (currentPage >= maxPage) {
            T.showShort(this, "已经没有更多信息了");
            xListView.setPullLoadEnable(false);
        } else {
                getServerData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CircleInfo circleInfo = (CircleInfo) parent.getAdapter().getItem(position);
        if (circleInfo != null) {
            // Type 2 opens the video detail screen; every other type opens the picture detail
            // screen.
            if (circleInfo.getDynamic_type() == 2) {
                Goto.toArtCircleVideoDetail(context, circleInfo.getDynamic_id());
            } else {
                Goto.toArtCirclePicDetail(context, circleInfo.getDynamic_id());
            }
        }
    }

    @Override
    public void deleteClick(CircleInfo info) {
        initDelDialog(info);
    }

    private void initDelDialog(final CircleInfo circleInfo) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);// 定义一个弹出框对象.builder
        b.setMessage("是否确认删除?").setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // delInfo is set only on confirmation, so cancelling leaves any earlier value in
                // place.
                delInfo = circleInfo;
                present.dropCircle(circleInfo.getDynamic_id());
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        b.create().show();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Subscribe
    public void onEventMainThread(ArtCircleEventBusBean eventBusBean) {
        String tag = eventBusBean.tag;
        CircleInfo eventCircleInfo = eventBusBean.circleInfo;
        String typeId = eventBusBean.typeId;
        // Removes the first post with the matching id; the break right after remove ends the
        // for-each before its iterator touches the changed list.
        if ("del_circle_success".equals(tag) || "del_circle_detail_success".equals(tag)) {
            if (!TextUtils.isEmpty(typeId)) {
                for (CircleInfo delCicle : circleInfos) {
                    if (delCicle.getDynamic_id().equals(typeId)) {
                        circleInfos.remove(delCicle);
                        break;
                    }
                }
            }
            artCircleListAdapter.notifyDataSetChanged();
        }
        if ("praise_success".equals(tag)) {
            if (!TextUtils.isEmpty(typeId)) {
                for (CircleInfo circleInfo : circleInfos) {
                    if (circleInfo.getDynamic_id().equals(typeId)) {
                        // Sets the praise count from the event and marks the post praised; the
                        // adapter is notified whenever typeId is non-empty, whether or not a post
                        // matched.
                        circleInfos.get(circleInfos.indexOf(circleInfo)).setPraise_num(eventBusBean.praiseNum);
                        circleInfos.get(circleInfos.indexOf(circleInfo)).setIs_praise(1);
                        break;
                    }
                }
                artCircleListAdapter.notifyDataSetChanged();
            }
        }
        if ("commonts_success".equals(tag)) {
            if (!TextUtils.isEmpty(typeId)) {
                for (CircleInfo circleInfo : circleInfos) {
                    if (circleInfo.getDynamic_id().equals(typeId)) {
                        // Copies the comment count carried by the event onto the matching post.
                        circleInfos.get(circleInfos.indexOf(circleInfo)).setComment_count(eventBusBean.commontsNum);
                        break;
                    }
                }
                artCircleListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy(){
        // The video player leaves fullscreen or tiny-window state before super.onDestroy runs.
        JCVideoPlayer.backPress();
        super.onDestroy();
    }
}
