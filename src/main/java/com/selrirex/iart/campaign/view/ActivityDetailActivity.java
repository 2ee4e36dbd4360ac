/*
 * Shows one campaign activity's details and lets the user open comments, collect, share and
 * enroll. initView reads the activity id and type from the launching Intent, builds two presenters
 * and asks InformationDetailPresent for the detail. The reply comes back through showSuccess,
 * which parses an ActivityInfo, keeps it in info and fills the layout through setView. Clicks
 * wired in setView land in onClickListener, which reads info, mTypeId, isCollect and isSign, so
 * those are only meaningful after a successful load. CollectPresent reports collect results
 * through showCollectSuccess and showCollectCancelSuccess, and any String posted on EventBus
 * reloads the detail.
 */
package com.selrirex.iart.campaign.view;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.ActivityDetailBean;
import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.loader.GlideImageLoaderItem;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.CollectPresent;
import com.selrirex.iart.present.InformationDetailPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CollectView;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.CollectUtil;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.RichTextUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import org.greenrobot.eventbus.Subscribe;

public class ActivityDetailActivity extends BaseActivity implements CommonBeanView, CollectView {
    /**
     * Static handle on the most recently initialized instance. It is set in initView and cleared
     * in onDestroy only while it still points at that same instance.
     */
    public static ActivityDetailActivity instener;

    @Bind(R.id.txt_pl)
    TextView txtPl;
    @Bind(R.id.img_evaluate_icon)
    BGABadgeImageView imgEvaluateIcon;
    @Bind(R.id.img_collect_icon)
    ImageView imgCollectIcon;
    @Bind(R.id.img_share_icon)
    ImageView imgShareIcon;

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_activity)
    ImageView imgActivity;
    @Bind(R.id.txt_agence)
    TextView txtAgence;
    @Bind(R.id.tag)
    TextView tag;
    @Bind(R.id.txt_organizer)
    TextView txtOrganizer;
    @Bind(R.id.txt_support_unit)
    TextView txtSupportUnit;
    @Bind(R.id.txt_activity_time)
    TextView txtActivityTime;
    @Bind(R.id.img_pos)
    ImageView imgPos;
    @Bind(R.id.txt_activity_pos)
    TextView txtActivityPos;
    @Bind(R.id.btn_enroll)
    Button btnEnroll;
    @Bind(R.id.txt_activity_richtext)
    TextView txtRichtext;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.txt_activity_user_num)
    TextView txtActivityUserNum;
    @Bind(R.id.txt_activity_price)
    TextView txtActivityPrice;

    /**
     * Activity id from the Intent, kept as a String because the presenter, CollectUtil and the
     * enroll screen all receive it in that form; type is stored the same way.
     */
    private String mTypeId;
    private InformationDetailPresent present;
    private CollectPresent commonPresenter;
    private ActivityInfo info;

    private String type;
    /**
     * Current collected state. It is first taken from the server's isCollect flag and then
     * replaced by each collect callback, and CollectUtil chooses between collecting and cancelling
     * from it.
     */
    private boolean isCollect = false;
    /**
     * Enrollment flag from getIsCanEnroll, starting at 1 until the detail loads. A value of 2
     * makes an enroll click show a toast instead of opening the enroll screen.
     */
    private int isSign = 1;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_activity_detail;
    }

    @Override
    public void initView() {
        instener=this;
        getDataToIntent();
        actionBar.setCenterText("活动");
        setBackClick();
        present = new InformationDetailPresent(this, this);
        commonPresenter = new CollectPresent(this, this);
        // getDataToIntent must run before this request because it sets mTypeId and type, and both
        // presenters must already exist.
        present.getActivityDetail(mTypeId, type);
    }

    private void setBackClick() {
        actionBar.getLeftRes().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info stays null until showSuccess has parsed a detail, so a share tap before
                // loading does nothing. Once setView runs, setClick gives this view the activity
                // as its listener, replacing this one.
                if (info == null) {
                    return;
                }
                // The share text is the activity content with its HTML markup dropped, by
                // converting it to a Spanned and then to a plain String.
                ShareUtil.getInstance(ActivityDetailActivity.this).
                        builder(1, info.getTitle(), Html.fromHtml(info.getContent()).toString(), info.getShareUrl(), info.getCoverSrc()).show();
            }
        });
    }

    private void getDataToIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are read as ints with 1 as the default and then turned into Strings, so
            // a missing id becomes "1".
            type = intent.getIntExtra("type", 1) + "";
            mTypeId = intent.getIntExtra("id", 1) + "";
        }
    }

    @Override
    public void onClickListener(View v) {
        // Dispatches on the clicked view's id. In this class, these views only receive this
        // listener inside setView, after info has been set.
        switch (v.getId()) {
            case R.id.txt_pl:
                // The comment text link is gated by PermissUtil.isOperation, while the comment
                // icon branch below opens the same page without that check.
                if (PermissUtil.isOperation(this)) {
                    Goto.toEvaluateDetail(this, "1", mTypeId, info.getTitle(), info.getActivityTime(), info.getViewNum() + "", info.getHostedBy());
                }
                break;
            case R.id.btn_enroll:
                // With no logged-in user id, the user is sent to login and the method returns
                // without opening anything else.
                if(StringUtils.isEmpty(UserInfo.userId)){
                    //跳到登录
                    Goto.toLoginActivity(context);
                    return;
                }
                // isSign 2 stops here with a toast saying the user has already enrolled and should
                // finish payment in the personal center. Any other value opens
                // ActivityEnrollActivity with the id passed as a String extra.
                if (isSign == 2) {
                    T.showShort(this, "此活动您已报过名,请到个人中心继续完成支付");
                } else {
                    Intent intent = new Intent(this, ActivityEnrollActivity.class);
                    intent.putExtra("id", mTypeId);
                    startActivity(intent);
                }
                break;
            case R.id.img_evaluate_icon:
                Goto.toEvaluateDetail(this, "1", mTypeId, info.getTitle(), info.getActivityTime(), info.getViewNum() + "", info.getHostedBy());

                break;
            case R.id.img_collect_icon:
                if(StringUtils.isEmpty(UserInfo.userId)){
                    //跳到登录
                    Goto.toLoginActivity(context);
                    return;
                }
                // CollectUtil is handed the current state: collected cancels, not collected
                // collects. The outcome arrives in showCollectSuccess or showCollectCancelSuccess.
                CollectUtil.getInstance(this, 1, mTypeId, isCollect, commonPresenter).collect();
                break;
            case R.id.img_share_icon:
                // This is the same share call as the listener in setBackClick, reached after
                // setClick has replaced that listener, by which point info is set.
                ShareUtil.getInstance(this).
                        builder(1, info.getTitle(), Html.fromHtml(info.getContent()).toString(), info.getShareUrl(), info.getCoverSrc()).show();
                break;
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Detail loading and collect loading both drive the same progress indicator.
     */
    @Override
    public void showCollectLoading() {
        showProgress();
    }

    @Override
    public void hideCollectLoading() {
        hideProgress();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        // Parses the response into ActivityDetailBean and keeps its ActivityInfo. The enroll
        // button becomes visible only when that info is present; otherwise a toast reports that
        // fetching the info failed.
        info = bean.parseObject(ActivityDetailBean.class).getActivityInfo();
        if (info != null) {
            setView(info);
            btnEnroll.setVisibility(View.VISIBLE);
        } else {
            T.showShort(this, "获取信息失败");
        }
    }

    @Override
    public void showFailedError(String error) {

    }

    /**
     * Sizes the banner to the screen width minus a 10 sp margin on each side, with a height of
     * half that width. For a 1080 px screen where sp2px(10) gives 30, white_px is 60, so the image
     * is 1020 by 510 px with 30 px margins on the left and right.
     */
    private void setImageViewHeight() {
        int screenWidth = DensityUtil.getScreenWidth();
        int white_px = DensityUtil.sp2px(10) * 2;
        LinearLayout.LayoutParams param_avatar = new LinearLayout.LayoutParams(screenWidth - white_px, (screenWidth - white_px) / 2);
        param_avatar.setMargins(DensityUtil.sp2px(10), 0, DensityUtil.sp2px(10), 0);
        imgActivity.setLayoutParams(param_avatar);
    }

    /**
     * 设置数据
     */

    private void setView(ActivityInfo info) {
        // The banner is resized before its image is loaded further down.
        setImageViewHeight();
        // The whole fill-in, including the click wiring, is skipped when imgEvaluateIcon is null.
        if (imgEvaluateIcon != null) {
            // A non-zero comment count appears as a text badge on the comment icon, and zero hides
            // the badge.
            if (info.getCommentNum() != 0) {
                imgEvaluateIcon.showTextBadge(info.getCommentNum() + "");
            } else {
                imgEvaluateIcon.hiddenBadge();
            }
            setClick();
            // Only an isCollect value of 1 counts as collected, and the icon's selected state
            // mirrors it.
            isCollect = info.getIsCollect() == 1;
            imgCollectIcon.setSelected(isCollect);
            txtTitle.setText(info.getTitle());
            GlideImageLoaderItem.displayImage(this, info.getBannerSrc(), imgActivity);
            txtAgence.setText(info.getHostedBy());
            txtOrganizer.setText(info.getPoweredBy());
            txtSupportUnit.setText(info.getDependencies());
            txtActivityTime.setText("活动时间：" + info.getActivityTime());
            txtActivityPos.setText(info.getAddress());
            // Rich text is rendered only for non-empty content; otherwise txtRichtext keeps
            // whatever text it already had.
            if (!StringUtils.isEmpty(info.getContent())) {
                RichTextUtil.setRichText(this, info.getContent(), info.getContentImgs(), txtRichtext);
            }
            // Labels are gray and the count is darker; for example, memberNum 12 and maxNum 30
            // give "已报人数：12  (限30人报名)".
            txtActivityUserNum.setText(Html.fromHtml("<font color=#999999>已报人数：</font><font color=#575757>" + info.getMemberNum() + "</font><font color=#999999>&nbsp;&nbsp;(限" + info.getMaxNum() + "人报名)</font>"));
            txtActivityPrice.setText(Html.fromHtml("<font color=#999999>报名费：</font><font color=#FB9F15>" + info.getRegisterFee() + "元</font>"));
            // The button starts gray and disabled, and only the last two branches enable it and
            // attach this activity as its click listener.
            btnEnroll.setBackgroundResource(R.drawable.btn_gray);
            btnEnroll.setEnabled(false);
            // Activity state is checked before the enroll flag: states 1, 3, 4 and 5 label the
            // button not started, full, closed and expired. Any other state, such as 2, falls
            // through to isSign, where 1 shows already enrolled and keeps the button disabled,
            // while 2 and every other value enable enrollment.
            int isCanSign= info.getActivityState();
            isSign = info.getIsCanEnroll();
            if (isCanSign ==1) {
                btnEnroll.setText("活动未开始");
            } else if (isCanSign ==3) {
                btnEnroll.setText("人数已满");
            } else if (isCanSign ==4) {
                btnEnroll.setText("报名已截止");
            } else if (isCanSign ==5) {
                btnEnroll.setText("活动已过期");
            } else if (isSign == 1) {
                btnEnroll.setBackgroundResource(R.drawable.btn_gray);
                btnEnroll.setText("您已报名");
            } else if (isSign == 2) {
                // With isSign 2 the button is enabled, but onClickListener answers that value with
                // the already-enrolled toast instead of the enroll screen.
                btnEnroll.setEnabled(true);
                btnEnroll.setBackgroundResource(R.drawable.btn_orange);
                btnEnroll.setOnClickListener(this);
                btnEnroll.setText("活动报名");
            } else {
                btnEnroll.setEnabled(true);
                btnEnroll.setBackgroundResource(R.drawable.btn_orange);
                btnEnroll.setText("活动报名");
                btnEnroll.setOnClickListener(this);
            }
        }

    }

    /**
     * Routes the comment text, comment icon, share icon and collect icon through onClickListener;
     * for the share icon this replaces the listener set in setBackClick.
     */
    private void setClick() {
        txtPl.setOnClickListener(this);
        imgEvaluateIcon.setOnClickListener(this);
        imgShareIcon.setOnClickListener(this);
        imgCollectIcon.setOnClickListener(this);
    }


    @Override
    public void showCollectSuccess(boolean success) {
        // Both callbacks store the flag reported by the presenter as the new state, so the next
        // tap hands CollectUtil the updated value.
        isCollect = success;
        imgCollectIcon.setSelected(success);
    }

    @Override
    public void showCollectCancelSuccess(boolean success) {
        isCollect = success;
        imgCollectIcon.setSelected(success);
    }


    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points here, so a newer instance that
        // has already replaced it keeps its reference.
        if (instener == this) {
            instener = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * EventBus回调，重新加载活动详情
     */
    @Subscribe
    public void onEventMainThread(String state) {
        // The event string itself is ignored: any String event reloads the detail with the id and
        // type read at start, and showSuccess redraws the screen.
        present.getActivityDetail(mTypeId, type);
    }

}
