/*
 * Shows one on-this-day entry as a web page with a comment pager and collect and share actions
 * beneath it. initView reads the entry id from the launching intent and asks the detail presenter
 * for it. showInformationSuccess then loads the page URL, wires the click handlers and sets the
 * collect icon and comment badge. Once the web view first reports a finished load, the comment
 * pager is built a single time and its first page supplies the presenter that the comment dialog
 * uses. Leaving through back posts the view count on the event bus.
 */
package com.selrirex.iart.todayinhistory.view;

import android.app.Dialog;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.EvaluatePageAdapter;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.dialog.InformationEvaluateDialog;
import com.selrirex.iart.model.bean.ReplyEventBusBeen;
import com.selrirex.iart.model.bean.ViewNumEventBean;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.present.CollectPresent;
import com.selrirex.iart.present.EvaluatePresent;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryDetailInfo;
import com.selrirex.iart.todayinhistory.present.TodayInHistoryDetailPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CollectView;
import com.selrirex.iart.utils.CollectUtil;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.view.EvaluateListPage;
import com.selrirex.iart.view.EvaluatePage;
import com.selrirex.iart.widget.CustomWebView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodayInHistoryDetailActivity extends BaseActivity implements TodayInHistoryDetailView, CollectView, CustomWebView.WebViewLoadStateListener, EvaluateListPage.EvaluatePageProgressListener {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.webview)
    CustomWebView webview;
    @Bind(R.id.txt_pl)
    TextView txtPl;
    @Bind(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @Bind(R.id.activity_evaluate)
    FrameLayout activityEvaluate;
    @Bind(R.id.img_collect_icon)
    ImageView imgCollectIcon;
    @Bind(R.id.activity_collect)
    LinearLayout activityCollect;
    @Bind(R.id.activity_share)
    LinearLayout activityShare;
    @Bind(R.id.evaluate_viewpager)
    ViewPager evaluateViewpager;
    @Bind(R.id.scrollable_layout)
    ScrollableLayout scrollableLayout;

    private TodayInHistoryDetailInfo info;
    private TodayInHistoryDetailPresent present;
    /**
     * View count from the last detail response, posted on back; stays 0 if no response arrived.
     */
    private int viewNum;
    private String mTypeId;
    private Dialog evaluateDilog;
    private CollectPresent collectPresent;
    private boolean isCollect = false;

    private EvaluatePageAdapter evaluatePageAdapter;
    private EvaluatePresent evaluatePresent = null;
    private EvaluatePage page;
    /**
     * Pager index used to pick the comment page; nothing here changes it from 0.
     */
    private int current_page = 0;
    /**
     * Latches after the first successful web load so the comment pager is built only once.
     */
    private boolean loadFinish = false;


    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_tidbits_web_view;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("艺术上的今天");
        actionBar.getLeftRes().setOnClickListener(this);
        // The list screen passes the entry id as "id"; without it the default 1 is used, giving
        // "1".
        mTypeId = String.valueOf(getIntent().getIntExtra("id", 1));
        present = new TodayInHistoryDetailPresent(this, this);
        present.getTodayInHositoryDetail(mTypeId);
        collectPresent = new CollectPresent(this, this);

        registerForContextMenu(webview);

    }


    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_pl: //评论
                if (!PermissUtil.isOperation(this))
                    return;
                // evaluatePresent is only set in loadState after the web page has loaded, so
                // tapping comment before then does nothing.
                if (evaluatePresent != null) {
                    evaluateDilog = InformationEvaluateDialog.getInstance(this).builder(evaluatePresent, mTypeId, "5");
                    evaluateDilog.show();
                }
                break;
            case R.id.activity_evaluate:           //评论列表
                break;
            case R.id.left_res:                    //返回
                // Routed through onBackPressed rather than finish so the view-count event is still
                // posted.
                onBackPressed();
                break;
            case R.id.activity_collect:           //收藏
                if (!PermissUtil.isOperation(this))
                    return;
                CollectUtil.getInstance(this, 7, mTypeId, isCollect, collectPresent).collect();
                break;
            case R.id.activity_share:            //分享
                // info is non-null here because the share listener is only attached in setView,
                // after the detail has arrived.
                ShareUtil.getInstance(this).builder(7, info.title, "", info.share_url, info.cover_src).show();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        ViewNumEventBean eventBean = new ViewNumEventBean();
        eventBean.setViewNum(viewNum);
        EventBus.getDefault().post(eventBean);
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
        // Hiding the loader also closes the comment dialog if one was opened.
        if (evaluateDilog != null) {
            evaluateDilog.dismiss();
        }
    }

    @Override
    public void showInformationSuccess(TodayInHistoryDetailInfo data) {
        info = data;
        setView(info);
    }

    private void setView(TodayInHistoryDetailInfo info) {
        // A null view means the bindings were already released, so a late response changes
        // nothing.
        if(imgCollectIcon != null){
            viewNum = Integer.valueOf(info.view_num);
            webview.loadUrl(info.detail_url);
            setClick();
            // An is_collect of 1 selects the icon; any other value leaves it unselected.
            isCollect = info.is_collect == 1;
            imgCollectIcon.setSelected(isCollect);

            // A count of 0 hides the badge; a count of 12 shows it with the text "12".
            if(info.comment_num != 0){
                tvEvaluateNum.setVisibility(View.VISIBLE);
                tvEvaluateNum.setText(String.valueOf(info.comment_num));
            }else {
                tvEvaluateNum.setVisibility(View.GONE);
            }
        }
    }

    private void setClick() {
        txtPl.setOnClickListener(this);
        activityEvaluate.setOnClickListener(this);
        activityCollect.setOnClickListener(this);
        activityShare.setOnClickListener(this);
        webview.setLoadStateListener(this);
    }


    @Override
    public void showCollectLoading() {
        showProgress();
    }

    @Override
    public void hideCollectLoading() {
        hideProgress();
    }

    @Override
    public void showCollectSuccess(boolean success) {
        if (isFinishing()) {
            return;
        }
        isCollect = success;
        imgCollectIcon.setSelected(isCollect);
    }

    @Override
    public void showCollectCancelSuccess(boolean success) {
        isCollect = success;
        imgCollectIcon.setSelected(isCollect);
    }


    @Override
    public void loadState(boolean state) {
        // Only a successful load (state true) before the latch is set builds the comment list;
        // repeated or failed loads are ignored.
        if (state && !loadFinish) {
            if(!isFinishing()){
                // initEvaluateList must run first, since the page lookup below reads from the
                // adapter it creates.
                initEvaluateList();
                loadFinish = state;
                page = evaluatePageAdapter.pageList.get(current_page);
                if (page != null) {
                    // This is the presenter the comment dialog in onClickListener is built with,
                    // and the activity registers itself as that page's progress listener.
                    evaluatePresent = page.getEvaluateListPage().getEvaluatePresent();
                    page.getEvaluateListPage().setListener(this);
                }
            }
        }
    }

    private void initEvaluateList() {
        if (evaluateViewpager != null) {
            // The pager is seeded with the comment list and count from the detail response, so
            // info must already be set.
            evaluatePageAdapter = new EvaluatePageAdapter(this, scrollableLayout, mTypeId, info.comment_list, info.comment_num, "5");
            evaluateViewpager.setAdapter(evaluatePageAdapter);
            evaluateViewpager.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog window does not outlive the activity.
        if (evaluateDilog != null) {
            evaluateDilog.dismiss();
        }

        super.onDestroy();
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 评论回复数更新
     */
    @Subscribe
    public void onEventMainThread(ReplyEventBusBeen reply_num) {
        // page is null until the web view first finishes loading, so earlier reply events are
        // dropped.
        if (page != null) {
            page.getEvaluateListPage().getCurCommentInfo().reply_num = reply_num.getCommentNum();
            page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
        }
    }


    @Subscribe
    public void onEventMainThread(String delComment) {
        // After a delete, a count of 5 becomes 4 and shows as "(4条)". A comment not in the list
        // leaves the count as it is.
        if (page != null && delComment.equals("del_comment_success")) {
            CommentInfo delInfo = page.getEvaluateListPage().getCurCommentInfo();
            List<CommentInfo> commentInfos = page.getEvaluateListPage().getCommentInfos();
            if (commentInfos.contains(delInfo)) {
                commentInfos.remove(delInfo);
                int commentCount = page.getEvaluateListPage().getEveluateCount() - 1;
                page.getEvaluateListPage().setEveluateCount(commentCount);
                page.getEvaluateListPage().getTvCommentNum().setText("(" + commentCount + "条)");
                page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
            }
        }
        //登录或退出后刷新评论列表
        if (page != null && (delComment.equals("login_success") || delComment.equals("user_logout"))) {
            page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 暂停网页
     */
    @Override
    protected void onPause() {
        super.onPause();
        // WebView.onPause and onResume exist only from API level 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webview.onPause();
        }
    }

    /**
     * 恢复网页
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webview.onResume();
        }
    }

}
