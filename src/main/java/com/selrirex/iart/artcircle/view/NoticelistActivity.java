/*
 * Lets the user pick people to notify from a paged list supplied by NoticePresent. Users listed in
 * the Intent's "noticelist" extra are marked selected whenever a page arrives, matched by user_id.
 * Tapping a row toggles the selected flag on its bean. The right-hand text posts the selected
 * users to EventBus as an EventUserListBean and closes the screen. Page 1 loads at start, and each
 * load-more requests curPage until it passes maxInfoPage.
 */
package com.selrirex.iart.artcircle.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.model.EventUserListBean;
import com.selrirex.iart.artcircle.model.NoticeUserBean;
import com.selrirex.iart.artcircle.present.NoticePresent;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加活动//通知人
 */
public class NoticelistActivity extends BaseActivity implements INoticeView, XListView.IXListViewListener, AdapterView.OnItemClickListener {

    @Bind(R.id.left_res)
    ImageView leftRes;
    @Bind(R.id.right_txt)
    TextView rightTxt;
    @Bind(R.id.notice_listview)
    XListView xListView;
    @Bind(R.id.progress_layout)
    ProgressActivity progressLayout;
    NoticePresent noticePresent;
    private List<NoticeUserBean> noticeUserlist;

    public static int curPosition = 0;
    private ProgressActivityUtils progressActivityUtils;

    // 是否是加载更多刷新(true:是,false:下拉刷新)
    private boolean isLoadMore = false;
    // 最大信息页数
    private int maxInfoPage = 0;
    // 当前信息页数
    private int curPage = 2;

    NoticeUserAdapter adapter;
    /**
     * Users chosen earlier. It starts empty and is replaced by the Intent's list when that extra
     * is present.
     */
    private List<NoticeUserBean> selectNoticeUserlist;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_notice_list;
    }

    @Override
    public void initView() {
        initXListView();
        leftRes.setOnClickListener(this);
        rightTxt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        noticePresent = new NoticePresent(this, this);
        noticeUserlist = new ArrayList<>();
        selectNoticeUserlist = new ArrayList<>();  //用于加载的时候，判断是否以及被选择
        // This runs before the adapter is built, so the first showSuccess already sees the
        // preselected users.
        getDataFromIntent();
        adapter = new NoticeUserAdapter(context, R.layout.item_notice_userlist, noticeUserlist);
        progressActivityUtils = new ProgressActivityUtils(this, progressLayout, errorClickListener);
        xListView.setAdapter(adapter);
        progressActivityUtils.showLoading();
        getDataFromNet();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("noticelist")) {
            selectNoticeUserlist = (List<NoticeUserBean>) intent.getSerializableExtra("noticelist");
        }
    }

    /**
     * 从服务器获取数据
     */
    private void getDataFromNet() {
        // Always requests page "1". Callers set isLoadMore to false first, so the result replaces
        // the list.
        noticePresent.getNoticeList("1", isLoadMore);
    }

    /**
     * 初始化ListView
     */
    private void initXListView() {
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        // 停止刷新样式
        xListView.stopLoadMore();
        xListView.stopRefresh();
        // 设置监听器
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                setSelected();
        }
    }

    /**
     * Gathers every bean whose flag is set. It posts and closes whenever the list is non-empty,
     * even with nothing selected. For example, 3 loaded and none ticked posts an empty list, while
     * 0 loaded does nothing and the screen stays open.
     */
    private void setSelected() {
        EventUserListBean eventlistBean = new EventUserListBean();
        eventlistBean.eventUserlist = new ArrayList<>();
        if (noticeUserlist != null) {
            for (NoticeUserBean info : noticeUserlist) {
                if (info.isSelected()) {
                    eventlistBean.eventUserlist.add(info);
                }
            }
        }
        if (noticeUserlist.size() != 0) {
            EventBus.getDefault().post(eventlistBean);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the indicators and shows the content; it requests no data.
        hideLoading();
    }

    /**
     * 上拉加载下一页数据
     */
    @Override
    public void onLoadMore() {
        // curPage is the next page to request and rises only when a load-more result arrives. With
        // maxInfoPage 3, pages 2 and 3 are fetched, curPage becomes 4, and the next pull disables
        // load-more. Before the first result maxInfoPage is 0, so load-more is refused.
        if (curPage > maxInfoPage) {
            T.showShort(this, "已经没有更多信息了");
            xListView.setPullLoadEnable(false);
        } else {
            isLoadMore = true;
            noticePresent.getNoticeList(curPage + "", isLoadMore);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        progressActivityUtils.showContent();
        if (xListView != null) {
            xListView.stopLoadMore();
            xListView.stopRefresh();
        }
    }


    @Override
    public void showSuccess(ArrayList<NoticeUserBean> infos, int maxPage) {
        if (xListView != null && infos != null && noticeUserlist != null && adapter != null) {
            // If the server reports a single page, load-more is turned off at once.
            if (maxPage == 1) {
                xListView.setPullLoadEnable(false);
            }
            maxInfoPage = maxPage;
            // A first load or a retry replaces the list. A load-more appends and advances curPage.
            if (!isLoadMore) {
                noticeUserlist.clear();
                noticeUserlist.addAll(infos);
            } else {
                curPage++;
                noticeUserlist.addAll(infos);
            }
            // Compares every preselected user with every loaded row by user_id. It only sets flags
            // to true, so ticks made in this screen are kept across pages.
            if (selectNoticeUserlist != null && selectNoticeUserlist.size() > 0) {
                for (int i = 0; i < selectNoticeUserlist.size(); i++) {
                    for (int j = 0; j < noticeUserlist.size(); j++) {
                        if (selectNoticeUserlist.get(i).user_id.equals(noticeUserlist.get(j).user_id)) {
                            noticeUserlist.get(j).setSelected(true);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailed(String error) {
        // An error text containing "网络" shows the no-network layout; any other error shows the
        // generic one.
        if (error.contains("网络")) {
            progressActivityUtils.showNoWifiError(error);
        } else {
            progressActivityUtils.showiError(error);
        }
    }

    @Override
    public void showEmpty() {
        progressActivityUtils.showEmptry("暂无通知", "");
    }

    /**
     * Selection state lives in the NoticeUserBean objects of noticeUserlist. A row click flips
     * that flag and redraws the list, and setSelected reads the same flags.
     */
    class NoticeUserAdapter extends CommonAdapter<NoticeUserBean> {

        public NoticeUserAdapter(Context context, int layoutId, List datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final NoticeUserBean noticeUserBean) {
            holder.setText(R.id.tv_notice_name, noticeUserBean.user_name);
            holder.displayNetRoundPic(NoticelistActivity.this.context, noticeUserBean.icon_src, R.id.iv_notice_header);
            holder.setSelect(R.id.tv_type_name, noticeUserBean.isSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeUserBean.setSelected(!noticeUserBean.isSelected());
                    notifyDataSetChanged();
                }
            });
        }

    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry reloads page 1 in place of the list, also after a failed load-more.
            isLoadMore = false;
            // Paging restarts after page 1. The content view is shown again while the request
            // runs.
            curPage = 2;
            getDataFromNet();
            progressActivityUtils.showContent();
        }
    };
}
