/*
 * Shows the users someone follows, either the signed-in user's own list or another user's, with a
 * total count, refresh and paging. initView reads the owner from the intent, builds the adapter
 * and presenter, and requests the first page; CircleAttentionPresent answers through showSuccess,
 * showEmpty or showFailed. onLoadMore and showSuccess share curPage and maxInfoPage, which decide
 * the next page and when paging stops. On the owner's own list, an AttentionInfo event removes
 * that user and lowers the count. Tapping a row opens that person's detail screen.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.usercenter.bean.AttentionInfo;
import com.selrirex.iart.usercenter.present.CircleAttentionPresent;
import com.selrirex.iart.usercenter.view.ICircleAttentionListView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 关注列表
 */
public class AttentionListActivity extends BaseActivity implements ICircleAttentionListView
        , XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    @Bind(R.id.txt_class_num)
    TextView txtClassNum;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    private boolean isLoadMore = false;
    private ArrayList<AttentionInfo> attentionInfos;
    private int maxInfoPage = 0;
    /**
     * Next page to request; page 1 is fetched by getServerData, so this starts at 2 and grows by
     * one per load-more response.
     */
    private int curPage = 2;
    /**
     * Total follow count shown in txtClassNum, kept here so an unfollow event can decrement it.
     */
    private int countNum = 0;
    private CircleAttentionPresent present;
    private CommonAdapter mAdapter;
    private ProgressActivityUtils progressActivityUtils;
    /**
     * True only when the intent says so; without both extras the screen shows another user's list
     * with a null userId.
     */
    private boolean is_my = false;
    private String userId = null;//关注列表所属用户id

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.attention_list_activity;
    }

    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        getDataToIntent();
        if (is_my) {
            actionBar.setCenterText("我的关注");
        } else {
            actionBar.setCenterText("Ta的关注");
        }
        attentionInfos = new ArrayList<>();
        present = new CircleAttentionPresent(this, this);
        listview.setAdapter(mAdapter = new CommonAdapter<AttentionInfo>(this, R.layout.item_famous_teacher_screen, attentionInfos) {
            @Override
            public void convert(ViewHolder holder, AttentionInfo attentionInfo) {
                holder.displayNetRoundPic(AysApplication.getInstance(), attentionInfo.head_img, R.id.image_teacher_icon);
                holder.setText(R.id.tv_teacher_name, attentionInfo.nickname);

            }
        });
        progressActivityUtils = new ProgressActivityUtils(AysApplication.getInstance(), progressLayout, errorClickListener);
        initListView();
        progressActivityUtils.showLoading();
        getServerData();
    }

    /**
     * 函数功能:获取界面数据
     */
    private void getDataToIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("is_my") && intent.hasExtra("user_id")) {
            // The default of true is never used, because hasExtra has already confirmed the extra.
            is_my = intent.getBooleanExtra("is_my", true);
            userId = intent.getStringExtra("user_id");
        }
    }

    /**
     * 函数功能:对listview进行初始化操作
     */
    private void initListView() {
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    // 错误页面点击事件
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRefresh();
            progressActivityUtils.showContent();
        }
    };

    @Override
    public void onClickListener(View v) {
        finish();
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
    public void showSuccess(ArrayList<AttentionInfo> infos, int maxPage, int countNum) {
        // Returns early if unbind has released the views, or if initView has not yet built the
        // list and adapter.
        if (listview == null || attentionInfos == null || txtClassNum == null || mAdapter == null) {
            return;
        }
        // A single page needs no load-more; larger totals are stopped later by onLoadMore.
        if (maxPage == 1) {
            listview.setPullLoadEnable(false);
        }
        maxInfoPage = maxPage;
        if (!isLoadMore) {
            // The follow count is set on the first page or a refresh and lowered by an unfollow.
            this.countNum = countNum;
            txtClassNum.setText("共关注了" + countNum + "个人");
            attentionInfos.clear();
            attentionInfos.addAll(infos);
        } else {
            // Only a load-more response advances curPage. For example, with maxPage 3, pages 2 and
            // 3 load and curPage reaches 4, so the next pull shows the no-more message.
            curPage = curPage + 1;
            attentionInfos.addAll(infos);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showFailed(String error) {
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        txtClassNum.setText("共关注了0个人");
        progressActivityUtils.showEmptry("暂无关注");
    }

    /**
     * 函数功能从网络上获取数据
     */
    private void getServerData() {
        // Always asks for page 1; it serves the first load and refreshes, while onLoadMore
        // requests later pages itself.
        present.getAttentionList(userId, "1", isLoadMore);
    }

    @Override
    public void onRefresh() {
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getServerData();
    }

    @Override
    public void onLoadMore() {
        // Checked before requesting, so a page past maxInfoPage is never asked for; the message
        // says there is no more information.
        if (curPage > maxInfoPage) {
            T.showShort(AysApplication.getInstance(), "已经没有更多信息了");
            listview.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            present.getAttentionList(userId, curPage + "", isLoadMore);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true so this screen takes part in event bus delivery to onEventMainThread.
        return true;
    }

    @Subscribe
    public void onEventMainThread(AttentionInfo busBean) {
        // Only the signed-in user's own list changes on an unfollow; another user's list is left
        // as is.
        if (is_my && attentionInfos != null) {
            for (AttentionInfo info : attentionInfos) {
                if (info.user_id == busBean.user_id) {
                    // Returning right after the removal ends the for-each loop, which would
                    // otherwise fail on the changed list.
                    attentionInfos.remove(info);
                    txtClassNum.setText("共关注了" + --countNum + "个人");
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AttentionInfo ownerInfo = (AttentionInfo) parent.getAdapter().getItem(position);
        // Passes true when the tapped user is the signed-in user, for example user_id 42 with
        // UserInfo.userId "42"; a null signed-in id always passes false.
        if (UserInfo.userId != null && String.valueOf(ownerInfo.user_id).equals(UserInfo.userId)) {
            Goto.toPeopleDetail(this, String.valueOf(ownerInfo.user_id), true);
        } else {
            Goto.toPeopleDetail(this, String.valueOf(ownerInfo.user_id), false);
        }
    }
}
