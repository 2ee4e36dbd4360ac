/*
 * Screen that shows an activity's detail page in a web view, with a pager of comments below it and
 * controls to comment, collect and share. initView reads the type and id from the intent and asks
 * InformationDetailPresent for the detail. showDetailSuccess stores it, and setView loads the page
 * URL, shows the comment count and wires the click and load listeners. When the web view first
 * reports a finished load, loadState builds the comment pager and takes the EvaluatePresent of its
 * first page, which the comment dialog needs. Event bus messages then change reply counts and
 * deleted comments on that page.
 */
package com.selrirex.iart.campaign.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.EvaluatePageAdapter;
import com.selrirex.iart.campaign.model.ActivityDetailInfo;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.dialog.InformationEvaluateDialog;
import com.selrirex.iart.model.bean.ReplyEventBusBeen;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.CollectPresent;
import com.selrirex.iart.present.EvaluatePresent;
import com.selrirex.iart.present.InformationDetailPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CollectView;
import com.selrirex.iart.utils.CollectUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.view.EvaluateListPage;
import com.selrirex.iart.view.EvaluatePage;
import com.selrirex.iart.widget.CustomWebView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActivityTidbitsWebView extends BaseActivity implements IActivityDetailView, CustomWebView.WebViewLoadStateListener, EvaluateListPage.EvaluatePageProgressListener, CollectView {

    @Bind(R.id.webview)
    CustomWebView webview;
    @Bind(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @Bind(R.id.txt_pl)
    TextView txtPl;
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
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    /**
     * Both hold int intent extras turned into text, defaulting to "1" when absent.
     */
    private String type;
    private String mTypeId;
    private InformationDetailPresent present;
    private ActivityDetailInfo info;
    private EvaluatePageAdapter evaluatePageAdapter;
    private EvaluatePage page;
    private Dialog evaluateDilog;
    /**
     * Mirrors the selected state of the collect icon and is handed to CollectUtil on each collect
     * tap.
     */
    private boolean isCollect = false;
    private CollectPresent collectPresent;
    /**
     * Stays null until loadState builds the pager, and while it is null a tap on the comment
     * button does nothing.
     */
    private EvaluatePresent evaluatePresent = null;

    /**
     * Index into the adapter's page list; it stays 0 in this class.
     */
    private int current_page = 0;
    /**
     * Set once the pager is built, so later load reports don't build it again.
     */
    private boolean loadFinish = false;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_tidbits_web_view;
    }

    /**
     * getDataToIntent must run before the detail request, because the request sends mTypeId and
     * type. Listeners for the comment, collect and share controls are added only later in
     * setClick, once the detail has arrived.
     */
    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        getDataToIntent();
        present = new InformationDetailPresent(this, this);
        present.getActivityDetail(mTypeId, type);

        collectPresent = new CollectPresent(this, this);

        registerForContextMenu(webview);
    }

    private void getDataToIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // For example, an "id" extra of 42 becomes "42".
            type = intent.getIntExtra("type", 1) + "";
            mTypeId = intent.getIntExtra("id", 1) + "";
        }
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_pl:
                if (PermissUtil.isOperation(ActivityTidbitsWebView.this) && evaluatePresent != null) {
                    evaluateDilog = InformationEvaluateDialog.getInstance(ActivityTidbitsWebView.this).builder(evaluatePresent, mTypeId, "9");
                    evaluateDilog.show();
                }
                break;
            case R.id.left_res:
                finish();
                break;
            case R.id.activity_collect:
                // A user who is not logged in is sent to the login screen instead of collecting.
                if (StringUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    CollectUtil.getInstance(this, 10, mTypeId, isCollect, collectPresent).collect();
                }
                break;
            case R.id.activity_share:
                // info is non-null here, because this listener is only registered by setView after
                // showDetailSuccess has stored it.
                ShareUtil.getInstance(this).builder(1, info.title, info.sub_content, info.share_url, info.cover_src).show();
                break;
        }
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
        // Records the new state so the next tap starts from it, and updates the icon to match.
        isCollect = success;
        imgCollectIcon.setSelected(success);
    }

    @Override
    public void showCollectCancelSuccess(boolean success) {
        isCollect = success;
        imgCollectIcon.setSelected(success);
    }

    private void setView(ActivityDetailInfo info) {
        // Skips view updates when the detail arrives while the activity is closing.
        if (!isFinishing()) {
            webview.loadUrl(info.detail_url);

            // A count of 12 shows "12" on the badge, and a count of 0 hides it.
            if (info.comment_num != 0) {
                tvEvaluateNum.setVisibility(View.VISIBLE);
                tvEvaluateNum.setText(String.valueOf(info.comment_num));
            } else {
                tvEvaluateNum.setVisibility(View.GONE);
            }
            setClick();
            // Only an is_collect of 1 counts as collected, and any other value does not.
            isCollect = info.is_collect == 1;
            imgCollectIcon.setSelected(isCollect);
        }
    }

    private void setClick() {
        txtPl.setOnClickListener(this);
        activityEvaluate.setOnClickListener(this);
        activityCollect.setOnClickListener(this);
        activityShare.setOnClickListener(this);
        // The load listener is attached only after info is set, so initEvaluateList can read
        // info's comments.
        webview.setLoadStateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView.onPause and onResume exist from API level 11, hence the version check.
        if (Build.VERSION.SDK_INT >= 11) webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 11) webview.onResume();
    }

    @Override
    public void loadState(boolean state) {
        // Only the first successful load acts; failed or repeated reports are ignored.
        if (state && !loadFinish && !isFinishing()) {
            initEvaluateList();
            loadFinish = state;
            // Reads the adapter that initEvaluateList just built, so the order of these steps
            // matters.
            page = evaluatePageAdapter.pageList.get(current_page);
            if (page != null) {
                evaluatePresent = page.getEvaluateListPage().getEvaluatePresent();
                page.getEvaluateListPage().setListener(this);
            }
        }
    }

    private void initEvaluateList() {
        if (evaluateViewpager != null) {
            // Seeds the pager with the comments and count already in the detail, and passes the
            // same "9" as the comment dialog.
            evaluatePageAdapter = new EvaluatePageAdapter(ActivityTidbitsWebView.this, scrollableLayout, mTypeId, info.comment_list, info.comment_num, "9");
            evaluateViewpager.setAdapter(evaluatePageAdapter);
            evaluateViewpager.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses an open comment dialog before the activity goes away, so its window does not
        // outlive the activity.
        if (evaluateDilog != null) {
            evaluateDilog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
        // Hiding the progress also closes the comment dialog.
        if (evaluateDilog != null) {
            evaluateDilog.dismiss();
        }
    }

    @Override
    public void showDetailSuccess(ActivityDetailInfo bean, boolean isEmpty) {
        // isEmpty is not used and the detail is always applied.
        info = bean;
        setView(info);
    }

    @Override
    protected boolean isUseEventBus() {
        // Opts this screen into event bus delivery for the two handlers below.
        return true;
    }

    /**
     * Copies the reply count from the event into the comment last selected on the current page,
     * then redraws the list. Before the pager exists, page is null and the event is dropped.
     */
    @Subscribe
    public void onEventMainThread(ReplyEventBusBeen reply_num) {
        if (page != null) {
            page.getEvaluateListPage().getCurCommentInfo().reply_num = reply_num.getCommentNum();
            //更新评论列表
            page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Overload chosen for plain string events, which are told apart by their text.
     */
    @Subscribe
    public void onEventMainThread(String delComment) {
        // Deleting a comment of this list drops it and lowers the count by one, e.g. 5 becomes
        // "(4条)". A comment not in the list leaves the count as it is.
        if (page != null && delComment.equals("del_comment_success")) {
            // The comment last selected on the page is taken as the one just deleted.
            CommentInfo delInfo = page.getEvaluateListPage().getCurCommentInfo();
            List<CommentInfo> commentInfos = page.getEvaluateListPage().getCommentInfos();
            if (commentInfos.contains(delInfo)) {
                commentInfos.remove(delInfo);
                int commentCount = page.getEvaluateListPage().getEveluateCount() - 1;
                page.getEvaluateListPage().setEveluateCount(commentCount);
                page.getEvaluateListPage().getTvCommentNum().setText(new StringBuilder().append("(").append(commentCount).append("条)"));
                //更新评论列表
                page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
            }
        }

        // Login or logout changes nothing in the data, so the list is only redrawn.
        if (page != null && (delComment.equals("login_success") || delComment.equals("user_logout"))) {
            page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
        }
    }
}
