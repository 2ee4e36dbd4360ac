/*
 * Shows one art-circle comment with a ViewPager list under it, and lets the user reply to it,
 * reply to an entry in the list, or delete the comment if they wrote it. The comment_id from the
 * intent drives a detail request. Its result reaches showEvaluateDetailSuccess, which fills the
 * header, enables the reply and delete views, builds the adapter and takes the reply presenter
 * from page 0. Taps on list entries arrive over EventBus and open the reply dialog at level "2". A
 * login or logout repeats the request, and getPresent then takes the page and presenter from the
 * rebuilt adapter.
 */
package com.selrirex.iart.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.CircleEvaluateDetailPageAdapter;
import com.selrirex.iart.artcircle.bean.CommentReplyEventBus;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.dialog.CircleEvaluateReplyDialog;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.CircleEvaluateDetailBean;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.EvaluateDelPresent;
import com.selrirex.iart.present.EvaluateReplyPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.EvaluateDelView;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.view.CircleEvaluateDetailListPage;
import com.selrirex.iart.view.CircleEvaluateDetailPage;
import com.selrirex.iart.view.ICircleEvaluateDetailView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 圈子评论详情
 */
public class CircleEvaDetailActivity extends BaseActivity implements ICircleEvaluateDetailView,
        CircleEvaluateDetailListPage.EvaluateDetailPageProgressListener,EvaluateDelView {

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
     * Replaced on each successful detail load. getPresent reads page current_page from it.
     */
    private CircleEvaluateDetailPageAdapter evaluatePageAdapter;
    /**
     * The page whose presenter and listener are in use. getPresent compares it by reference to
     * notice a rebuilt adapter.
     */
    private CircleEvaluateDetailPage circleEvaluateDetailPage;
    /**
     * Never changed here, so it stays 0 and matches setCurrentItem(0) in initEvaluateList.
     */
    private int current_page = 0;//当前显示的page
    /**
     * Taken from the current page's list and null until the first detail load succeeds. Both reply
     * paths check it, so replies do nothing before then.
     */
    private EvaluateReplyPresent evaluatePresent;
    private Dialog evaluateDilog;
    private String comment_id;
    /**
     * Issues the detail request. The same call is repeated after a login or logout.
     */
    private EvaluateReplyPresent evaluateDetailPresent;
    private EvaluateDelPresent evaluateDelPresent;
    /**
     * Last detail received. Its comment part is handed to the page adapter.
     */
    private CircleEvaluateDetailBean bean;
    private CommentInfo commentInfo;
    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_information_eva_detail;
    }


    @Override
    public void initView() {
        // Only the back button is wired here. txtPl and txtUserDel get their listeners once the
        // detail arrives, so neither reacts to taps before there is data.
        actionBar.getLeftRes().setOnClickListener(this);
        getDataToIntent();
    }

    /**
     * 获取跳转过来的数据
     */
    private void getDataToIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, comment_id is null, and that null is still used for the
            // request, replies and deletion.
            comment_id = intent.getStringExtra("comment_id");
            //presenter
            evaluateDelPresent = new EvaluateDelPresent(this, this);
            // Both presenters receive this activity twice, as the context and as the view they
            // report to.
            evaluateDetailPresent = new EvaluateReplyPresent(this, this);
            //请求详情数据
            evaluateDetailPresent.getCircleDetailComment(comment_id,"1");
        }
    }

    /**
     * Fills the header and shows the delete action only to the comment's author. For example,
     * userId "42" with comment_user_id "42" shows it, while an empty or null userId hides it.
     */
    private void setHeaderData(CommentInfo commentInfo) {
        txtUserName.setText(commentInfo.getUser_name());
        txtEvaluateContent.setText(commentInfo.getContent());
        txtEvaluateTime.setText(commentInfo.getPost_time());
        ImageLoaderUtil.displayImageCircle(CircleEvaDetailActivity.this, imgEvaluateIcon, commentInfo.getIcon_src());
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
                // A reply needs PermissUtil.isOperation to pass and a presenter from a loaded
                // page. Otherwise the tap does nothing.
                if (PermissUtil.isOperation(this) && evaluatePresent!=null) {
                    reply_level = "1";
                    // Level "1" with an empty reply name addresses the top comment itself.
                    evaluateDilog = CircleEvaluateReplyDialog.getInstance(this).builder(evaluatePresent, comment_id,reply_level,"");
                    evaluateDilog.show();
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
        // Confirming only asks the presenter to delete the comment. The screen closes later, in
        // showDropSuccess.
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除评论并关闭当前窗口
                        evaluateDelPresent.dropCircleEvaluate(comment_id);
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

    /**
     * Takes the page, presenter and listener of the current adapter, again after a reload (login or
     * logout) has rebuilt the adapter.
     */
    private void getPresent() {
        // On the first load circleEvaluateDetailPage is null, so page 0 is adopted. When the page
        // is unchanged, the presenter and listener are left as they are.
        if (circleEvaluateDetailPage != evaluatePageAdapter.pageList.get(current_page)) {
            circleEvaluateDetailPage = evaluatePageAdapter.pageList.get(current_page);
            evaluatePresent = circleEvaluateDetailPage.getEvaluateListPage().getEvaluatePresent();
            // Registers this activity as the progress listener of the new page's list. An old
            // page's listener is not removed.
            circleEvaluateDetailPage.getEvaluateListPage().setListener(this);
        }
    }

    /**
     * 初始化评论列表
     */
    private void initEvaluateList() {
        if (evaluateViewpager != null) {
            // Reads bean.comment, so bean must be set before this runs, as
            // showEvaluateDetailSuccess does.
            evaluatePageAdapter = new CircleEvaluateDetailPageAdapter(this,scrollableLayout,comment_id,bean.comment);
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
        // Besides hiding progress, closes any open reply dialog, so the end of a load also ends
        // the reply input.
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
        // Other subscribers can refresh on this string. This activity's own String handler ignores
        // it because it matches neither login string.
        EventBus.getDefault().post("del_comment_success");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Keeps an open reply dialog from outliving the activity window.
        if (evaluateDilog != null) {
            evaluateDilog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isUseEventBus() {
        // The two @Subscribe handlers below only receive events while the activity is registered
        // with EventBus.
        return true;
    }

    @Subscribe
    public void onEventMainThread(String delComment) {
        // Reloads only once a page exists, that is after a first successful load. The new result
        // rebuilds the adapter, and getPresent adopts its page.
        if (circleEvaluateDetailPage != null && (delComment.equals("login_success") || delComment.equals("user_logout"))) {
            //重新请求数据
            evaluateDetailPresent.getCircleDetailComment(comment_id,"1");
        }
    }

    /**
     * 点击评论
     *
     * @param bean
     */
    @Subscribe
    public void onEventMainThread(CommentReplyEventBus bean) {
        // Only reply taps tagged "circle_comment_reply" open a dialog here. Other types on the bus
        // are ignored.
        if (bean.type.equals("circle_comment_reply")) {
            if (evaluatePresent != null) {
                reply_level = "2";
                // Level "2" targets the tapped entry by its own comment_id and passes its author's
                // name to the dialog.
                evaluateDilog = CircleEvaluateReplyDialog.getInstance(this).builder(evaluatePresent, bean.comment_id,reply_level,bean.replyUserName);
                evaluateDilog.show();
            }
        }
    }

    @Override
    public void showEvaluateDetailSuccess(CircleEvaluateDetailBean bean) {
        // A null bean, or one without info, leaves the screen as it was.
        if (bean!=null&&bean.info != null) {
            this.bean = bean;
            commentInfo = bean.info;
            setHeaderData(commentInfo);
            txtPl.setOnClickListener(this);
            txtUserDel.setOnClickListener(this);
            // The adapter is built before getPresent runs, because getPresent reads that adapter's
            // page list.
            initEvaluateList();
            getPresent();
        }
    }
}
