/*
 * Shows one news comment handed in by the caller, with a ViewPager list under it, and lets the
 * user reply or delete their own comment. The header comes from the intent's serialized
 * CommentInfo rather than a request. If that extra is absent, nothing is shown and the reply and
 * delete views get no listeners. The reply presenter is taken from page 0 of the adapter, either
 * 500 ms after setup or at the first reply tap, whichever comes first, and is kept from then on.
 * Taps on list entries arrive over EventBus, and a login or logout refreshes the header and
 * redraws the list.
 */
package com.selrirex.iart.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.EvaluateDetailPageAdapter;
import com.selrirex.iart.artcircle.bean.CommentReplyEventBus;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.dialog.EvaluateReplyDialog;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.EvaluateDelPresent;
import com.selrirex.iart.present.EvaluateReplyPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.EvaluateDelView;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.view.EvaluateDetailListPage;
import com.selrirex.iart.view.EvaluateDetailPage;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 *  资讯评论详情
 */
public class InformationEvaDetailActivity extends BaseActivity implements EvaluateDetailListPage.EvaluateDetailPageProgressListener ,EvaluateDelView {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.img_evaluate_icon)
    ImageView imgEvaluateIcon;
    @Bind(R.id.txt_user_del)
    TextView txtUserDel;
    @Bind(R.id.txt_user_name)
    TextView txtUserName;
    @Bind(R.id.txt_evaluate_time)
    TextView txtEvaluateTime;
    @Bind(R.id.txt_evaluate_content)
    TextView txtEvaluateContent;
    @Bind(R.id.txt_pl)
    TextView txtPl;
    @Bind(R.id.evaluate_viewpager)
    ViewPager evaluateViewpager;
    @Bind(R.id.scrollable_layout)
    ScrollableLayout scrollableLayout;
    //"1" 回复评论，"2" 回复某条回复
    private String reply_level = "1";
    /**
     * Built once in initEvaluateList. getPresent reads page current_page from it.
     */
    private EvaluateDetailPageAdapter evaluatePageAdapter;
    /**
     * Null until getPresent first runs and never reassigned afterwards, so the page lookup happens
     * once.
     */
    private EvaluateDetailPage evaluateDetailPage;
    private int current_page = 0;//当前显示的page
    /**
     * Null until getPresent has run. Both reply paths check it before opening a dialog.
     */
    private EvaluateReplyPresent evaluatePresent;
    private Dialog evaluateDilog;
    private String comment_id;
    /**
     * Read from the intent and never refetched. The header, deletion and the login refresh all use
     * it.
     */
    private CommentInfo commentInfo;
    private EvaluateDelPresent evaluateDelPresent;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_information_eva_detail;
    }


    @Override
    public void initView() {
        actionBar.getLeftRes().setOnClickListener(this);
        getDataToIntent();
    }

    /**
     * 获取跳转过来的数据
     */
    private void getDataToIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            comment_id = intent.getStringExtra("comment_id");
            // getSerializableExtra gives null when the extra is missing, which skips all the setup
            // below.
            commentInfo = (CommentInfo) intent.getSerializableExtra("comment_info");
            //presenter
            evaluateDelPresent = new EvaluateDelPresent(this, this);
            if (commentInfo != null) {
                // The listeners are set only after the header and adapter exist, so a tap always
                // finds an adapter for getPresent.
                setData(commentInfo);
                txtPl.setOnClickListener(this);
                txtUserDel.setOnClickListener(this);
            }
        }
    }

    /**
     * 设置显示页面数据
     *
     * @param commentInfo
     */
    private void setData(CommentInfo commentInfo) {
        setHeaderData(commentInfo);
        initEvaluateList();
        // The lookup waits 500 ms after the adapter is set. The reply click also calls getPresent,
        // and whichever runs first fixes the presenter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresent();
            }
        }, 500);
    }

    /**
     * Same header rule as on the circle screen: the delete view is visible only when a non-empty
     * UserInfo.userId equals the comment's comment_user_id.
     */
    private void setHeaderData(CommentInfo commentInfo) {
        txtUserName.setText(commentInfo.getUser_name());
        txtEvaluateContent.setText(commentInfo.getContent());
        txtEvaluateTime.setText(commentInfo.getPost_time());
        ImageLoaderUtil.displayImageCircle(InformationEvaDetailActivity.this, imgEvaluateIcon, commentInfo.getIcon_src());
        //登录跟评论人一致
        if (UserInfo.userId!=null&& !TextUtils.isEmpty(UserInfo.userId) && UserInfo.userId.equals(commentInfo.getComment_user_id())) {
            txtUserDel.setVisibility(View.VISIBLE);
        } else {
            txtUserDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_pl://评论内容
                if (PermissUtil.isOperation(this)) {
                    // Covers a tap that arrives before the delayed lookup has run.
                    getPresent();
                    if (evaluatePresent != null) {
                        reply_level = "1";
                        // Level "1" with an empty name replies to the shown comment itself.
                        evaluateDilog = EvaluateReplyDialog.getInstance(this).builder(evaluatePresent, comment_id,reply_level,"");
                        evaluateDilog.show();
                    }
                }
                break;
            case R.id.left_res://返回
                finish();
                break;
            case R.id.txt_user_del://用户删除自己评论
                initDelDialog();
                break;
        }
    }

    /**
     * 初始化删除评论dialog
     */
    private void initDelDialog() {
        AlertDialog.Builder builder  = new AlertDialog.Builder(this);
        builder.setMessage("是否确认删除?");
        // Deletes by the id stored in commentInfo, which can differ from the comment_id extra. The
        // screen closes in showDropSuccess.
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除评论并关闭当前窗口
                            evaluateDelPresent.dropEvaluate(commentInfo.getComment_id());
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void getPresent() {
        // After the first call the page is stored, so later calls return without touching the
        // adapter.
        if (evaluateDetailPage == null) {
            evaluateDetailPage = evaluatePageAdapter.pageList.get(current_page);
            evaluatePresent = evaluateDetailPage.getEvaluateListPage().getEvaluatePresent();
            // Makes this activity the page list's progress listener. This happens once, because
            // the guard above skips later calls.
            evaluateDetailPage.getEvaluateListPage().setListener(this);
        }
    }

    /**
     * 初始化评论列表
     */
    private void initEvaluateList() {
        if (evaluateViewpager != null) {
            // Only comment_id is passed here. The adapter receives no comment data from this
            // activity.
            evaluatePageAdapter = new EvaluateDetailPageAdapter(this,scrollableLayout,comment_id);
            evaluateViewpager.setAdapter(evaluatePageAdapter);
            evaluateViewpager.setCurrentItem(0);
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        // Also closes an open reply dialog, so finishing a load ends the reply input.
        if (evaluateDilog != null) {
            evaluateDilog.dismiss();
        }
        hideProgress();
    }

    /**
     * 删除评论成功 通知刷新并关闭页面
     */
    @Override
    public void showDropSuccess() {
        // Subscribers can refresh on this string. The String handler below ignores it because it
        // is neither login string.
        EventBus.getDefault().post("del_comment_success");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Prevents an open reply dialog from outliving the activity window.
        if (evaluateDilog != null) {
            evaluateDilog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 点击评论
     *
     * @param bean
     */
    @Subscribe
    public void onEventMainThread(CommentReplyEventBus bean) {
        // Only taps tagged "information_comment_reply" are handled here. Other types are ignored.
        if (bean.type.equals("information_comment_reply")) {
            if (evaluatePresent != null) {
                reply_level = "2";
                // Level "2" addresses the tapped entry by its own comment_id and shows its
                // author's name.
                evaluateDilog = EvaluateReplyDialog.getInstance(this).builder(evaluatePresent, bean.comment_id,reply_level,bean.replyUserName);
                evaluateDilog.show();
            }
        }
    }
    @Override
    protected boolean isUseEventBus() {
        // The @Subscribe handlers in this class only receive events while the activity is
        // registered with EventBus.
        return true;
    }

    @Subscribe
    public void onEventMainThread(String delComment) {
        // Acts only on "login_success" or "user_logout", and only when the pager and the intent's
        // comment are present.
        if (evaluateViewpager != null && commentInfo != null && (delComment.equals("login_success") || delComment.equals("user_logout"))) {
            // Re-runs the authorship check, so the delete view follows the new login state.
            setHeaderData(commentInfo);
            if (evaluateDetailPage != null) {
                // Redraws the list with its existing data and makes no new request. Skipped until
                // getPresent has stored a page.
                evaluateDetailPage.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
            }
        }
    }
}
