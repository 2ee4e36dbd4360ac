/*
 * Shows one afternoon-tea detail page in a WebView, with a comment pager, a collect toggle and a
 * share action below it. initView reads the "id" extra and asks IartTeaDetailPresent for the
 * details. The reply goes to showInformationSuccess, which stores info and, in setView, loads
 * detail_url, wires the click and load listeners, and sets the collect and comment-count views.
 * The first successful page load then builds the comment pager and captures the first page's
 * EvaluatePresent, which the comment button needs. EventBus events keep the reply counts and the
 * comment list current, and going back posts the view count.
 */
package com.selrirex.iart.iarttea.view;

import android.app.Dialog;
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
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.dialog.InformationEvaluateDialog;
import com.selrirex.iart.iarttea.model.IartTeaDetailInfo;
import com.selrirex.iart.iarttea.present.IartTeaDetailPresent;
import com.selrirex.iart.model.bean.ReplyEventBusBeen;
import com.selrirex.iart.model.bean.ViewNumEventBean;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.CollectPresent;
import com.selrirex.iart.present.EvaluatePresent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IartTeaDetailActivity extends BaseActivity implements IartTeaDetailView, CollectView, CustomWebView.WebViewLoadStateListener, EvaluateListPage.EvaluatePageProgressListener {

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
    /**
     * Starts from info.is_collect, is passed to CollectUtil when the user toggles, and is replaced
     * by each collect callback's result.
     */
    private boolean isCollect = false;
    /**
     * The int "id" extra as a string, with 1 when the extra is absent; for example, id 42 gives
     * "42". It keys the detail, collect and comment requests.
     */
    private String mTypeId;
    private IartTeaDetailPresent present;
    private CollectPresent collectPresent;

    private IartTeaDetailInfo info;
    private Dialog evaluateDilog;
    /**
     * Parsed from info.view_num in setView and posted on back press.
     */
    private int viewNum;

    /**
     * 评论列表数据
     */
    private EvaluatePresent evaluatePresent = null;

    /**
     * evaluatePresent stays null until loadState runs, so tapping the comment button before the
     * first page load does nothing.
     */
    private EvaluatePageAdapter evaluatePageAdapter;
    /**
     * current_page is never changed here, so the presenter and listener always come from page 0.
     */
    private int current_page = 0;
    private EvaluatePage page;
    /**
     * Set once by the first successful load, so later loads do not rebuild the comment pager.
     */
    private boolean loadFinish = false;


    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_tidbits_web_view;
    }


    @Override
    public void initView() {
        actionBar.setCenterText("iArt下午茶");
        actionBar.getLeftRes().setOnClickListener(this);
        // getIntExtra falls back to 1 when the extra is missing.
        mTypeId = String.valueOf(getIntent().getIntExtra("id", 1));
        present = new IartTeaDetailPresent(this, this);
        present.getCEOAfternoonDetail(mTypeId);
        collectPresent = new CollectPresent(this, this);
        registerForContextMenu(webview);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_pl:
                //发表评论
                if (PermissUtil.isOperation(this) && null != evaluatePresent) {
                    // Opens the comment dialog only when PermissUtil allows it and the comment
                    // presenter has been captured. The same "3" code also goes to the collect,
                    // share and pager calls.
                    evaluateDilog = InformationEvaluateDialog.getInstance(this).
                            builder(evaluatePresent, mTypeId, "3");
                    evaluateDilog.show();
                }
                break;
            case R.id.left_res:
                onBackPressed();
                break;
            case R.id.activity_collect:
                // A user with no id is sent to log in, and the collect state is left unchanged.
                if (StringUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    CollectUtil.getInstance(this,3, mTypeId, isCollect, collectPresent).collect();
                }
                break;
            case R.id.activity_share:
                // info is non-null here because this listener is attached only in setView, after
                // info has been assigned.
                ShareUtil.getInstance(this).builder(3,
                        info.title, "", info.share_url, info.cover_src).show();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The view count is posted before super.onBackPressed, so subscribers get it while this
        // screen is still finishing.
        ViewNumEventBean viewNumEventBean = new ViewNumEventBean();
        viewNumEventBean.setViewNum(viewNum);
        EventBus.getDefault().post(viewNumEventBean);
        super.onBackPressed();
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
    public void showCollectSuccess(boolean result) {
        // Both collect callbacks store the server's result and update the icon's selected state to
        // match.
        isCollect = result;
        imgCollectIcon.setSelected(result);
    }

    @Override
    public void showCollectCancelSuccess(boolean result) {
        isCollect = result;
        imgCollectIcon.setSelected(result);
    }

    @Override
    public void showInformationSuccess(IartTeaDetailInfo data) {
        // Results that arrive after the activity has begun finishing are dropped, so views being
        // torn down are not touched.
        if (!isFinishing()) {
            info = data;
            setView(data);
        }
    }

    private void setView(IartTeaDetailInfo info) {
        // A null imgCollectIcon means the views are not bound, and then the whole update is
        // skipped.
        if (null != imgCollectIcon) {
            // view_num must be a decimal integer string; for example, "120" gives 120.
            viewNum = Integer.parseInt(info.view_num);
            webview.loadUrl(info.detail_url);
            setClick();
            isCollect = (info.is_collect == 1);
            imgCollectIcon.setSelected(isCollect);
            // A count of 0 hides the badge; 7 shows it with the text "7".
            if (info.comment_num != 0) {
                tvEvaluateNum.setVisibility(View.VISIBLE);
                tvEvaluateNum.setText(String.valueOf(info.comment_num));
            } else {
                tvEvaluateNum.setVisibility(View.GONE);
            }
        }
    }


    private void setClick() {
        txtPl.setOnClickListener(this);
        activityEvaluate.setOnClickListener(this);
        activityCollect.setOnClickListener(this);
        activityShare.setOnClickListener(this);
        // The load listener is attached only here, after info is set, so loadState cannot build
        // the pager before the details it needs exist.
        webview.setLoadStateListener(this);
    }

    @Override
    public void loadState(boolean result) {
        // 页面首次加载完成后再初始化评论列表
        if (result && !loadFinish && !isFinishing()) {
            // The adapter must be built before its pageList is read. loadFinish is set right
            // after, so only the first successful load runs this.
            initEvaluateList();
            loadFinish = result;
            page = evaluatePageAdapter.pageList.get(current_page);
            if (null != page) {
                // The captured presenter feeds the comment dialog, and this activity becomes the
                // list page's progress listener.
                evaluatePresent = page.getEvaluateListPage().getEvaluatePresent();
                page.getEvaluateListPage().setListener(this);
            }
        }
    }

    private void initEvaluateList() {
        if (null != evaluateViewpager) {
            // The pager is seeded with the comment list and count from the detail response.
            evaluatePageAdapter = new EvaluatePageAdapter(this, scrollableLayout,
                    mTypeId, info.comment_list, info.comment_num, "3");
            evaluateViewpager.setAdapter(evaluatePageAdapter);
            evaluateViewpager.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy() {
        // The open comment dialog is dismissed before the activity's window goes away.
        if (null != evaluateDilog) {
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
        // Hiding the loading state also closes the comment dialog.
        if (null != evaluateDilog) {
            evaluateDilog.dismiss();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // The @Subscribe handlers below depend on this returning true.
        return true;
    }

    @Subscribe
    public void onEventMainThread(ReplyEventBusBeen reply_num) {//回复数
        // The new reply count is written onto the comment currently selected in the list page, and
        // the adapter is then redrawn.
        if (null != page) {
            page.getEvaluateListPage().getCurCommentInfo()
                    .reply_num = reply_num.getCommentNum();
            page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventMainThread(String delComment) {//删除评论成功
        // String events are told apart by their value. "del_comment_success" removes the list
        // page's current comment.
        if (null != page && delComment.equals("del_comment_success")) {
            CommentInfo delInfo = page.getEvaluateListPage().getCurCommentInfo();
            List<CommentInfo> commentInfos = page.getEvaluateListPage().getCommentInfos();
            // The entry is removed, and the count decremented, only if it is still in the list.
            // For example, a count of 5 shows "(4条)".
            if (commentInfos.contains(delInfo)) {
                commentInfos.remove(delInfo);
                // The count comes from the list page, not from info.comment_num, and only that
                // page's label is updated; tvEvaluateNum keeps the value set in setView.
                int commentCount = page.getEvaluateListPage().getEveluateCount() - 1;
                page.getEvaluateListPage().setEveluateCount(commentCount);
                page.getEvaluateListPage().getTvCommentNum()
                        .setText("(" + commentCount + "条)");
                page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
            }
        }
        // Login and logout only redraw the existing rows; no data is reloaded.
        if (null != page && (delComment.equals("login_success") ||
                delComment.equals("user_logout"))) {
            page.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView声明周期
        if (Build.VERSION.SDK_INT >= 11) {
            // WebView.onPause and onResume are public only from API 11, hence the version check
            // here and in onResume.
            webview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView声明周期
        if (Build.VERSION.SDK_INT >= 11) {
            // Resumes the WebView that onPause paused.
            webview.onResume();
        }
    }
}
