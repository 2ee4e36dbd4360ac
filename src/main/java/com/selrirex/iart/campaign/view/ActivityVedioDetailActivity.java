/*
 * Shows the detail page of one activity entry, with its videos, text, comment count and collect
 * state. initView reads type and id from the intent and asks InformationDetailPresent for the
 * details. showSuccess parses the reply into an ActivityInfo, stores it in info, and setView fills
 * the views from it. The click handlers for comment, collect and share then rely on info. Collect
 * requests go through CollectPresent, and its callbacks update isCollect and the icon's selected
 * state. Any String posted on EventBus reloads the details, and onDestroy releases every video
 * player.
 */
package com.selrirex.iart.campaign.view;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.model.ActivityDetailBean;
import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.loader.ImageLoaderUtil;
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.greenrobot.eventbus.Subscribe;

/**
 * CommonBeanView receives the detail load results and CollectView receives the collect and cancel
 * results. Both are reported back to this same activity.
 */
public class ActivityVedioDetailActivity extends BaseActivity implements CommonBeanView, CollectView {
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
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
    @Bind(R.id.txt_information_come)
    TextView txtInformationCome;
    @Bind(R.id.txt_information_time)
    TextView txtInformationTime;
    @Bind(R.id.txt_information_view)
    TextView txtInformationView;
    @Bind(R.id.txt_richtext)
    TextView txtRichtext;
    @Bind(R.id.video_information)
    JCVideoPlayerStandard videoInformation;
    @Bind(R.id.ll_vedio)
    LinearLayout llVedio;


    /**
     * type and mTypeId are the intent's int extras turned into strings, and they are passed
     * unchanged to each getActivityDetail call.
     */
    private String type;
    private String mTypeId;
    private InformationDetailPresent present;
    private CollectPresent collectPresent;

    /**
     * info stays null until the first load that returns a non-null ActivityInfo. After that it
     * keeps the latest such value.
     */
    private ActivityInfo info;
    /**
     * isCollect tracks the collect icon's selected state. setView sets it from the server's
     * isCollect == 1, and both collect callbacks overwrite it with the state they report.
     */
    private boolean isCollect = false;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_activity_vedio_detail;
    }

    @Override
    public void initView() {
        // Only the back button works before data arrives. The other listeners are attached in
        // setClick, once setView runs.
        actionBar.getLeftRes().setOnClickListener(this);
        getDataToIntent();
        present = new InformationDetailPresent(this, this);
        // The detail request goes out before collectPresent is built. collectPresent is used only
        // from a click, and the collect icon has no listener until data has loaded.
        present.getActivityDetail(mTypeId, type);
        collectPresent = new CollectPresent(this, this);
    }

    private void getDataToIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 1, so an id of 42 becomes "42" and no id becomes "1".
            // If there is no intent at all, both fields stay null.
            type = intent.getIntExtra("type", 1) + "";
            mTypeId = intent.getIntExtra("id", 1) + "";
        }
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                finish();
                break;
            case R.id.txt_pl:
                // Only the text link passes through PermissUtil.isOperation. The badge icon below
                // opens the same evaluate screen without that check.
                if (PermissUtil.isOperation(this))
                    Goto.toEvaluateDetail(this, "9", mTypeId, info.getTitle(), info.getPostTime(), info.getViewNum() + "",info.getSource());
                break;
            case R.id.img_evaluate_icon:
                Goto.toEvaluateDetail(this, "9", mTypeId, info.getTitle(), info.getPostTime(), info.getViewNum() + "",info.getSource());
                break;
            case R.id.img_collect_icon:
                if (StringUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    // The current isCollect picks the direction: collected cancels, not
                    // collected collects.
                    CollectUtil.getInstance(this, 10, mTypeId, isCollect, collectPresent).collect();
                }
                break;
            case R.id.img_share_icon:
                // The HTML content is turned into plain text for the share description, and null
                // content becomes an empty string.
                ShareUtil.getInstance(this).builder(1, info.getTitle(), info.getContent() == null ? "" : Html.fromHtml(info.getContent()).toString(), info.getShareUrl(), info.getCoverSrc()).show();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void showCollectSuccess(boolean isCollectInit) {
        // The state the presenter reports becomes the new isCollect, so the next click on the icon
        // goes the other way.
        isCollect = isCollectInit;
        imgCollectIcon.setSelected(isCollectInit);
    }

    @Override
    public void showCollectCancelSuccess(boolean collectInit) {
        isCollect = collectInit;
        imgCollectIcon.setSelected(collectInit);
    }


    @Override
    public void showSuccess(BaseResponseBean bean) {
        // The response is parsed into ActivityDetailBean. When it holds no ActivityInfo, the
        // earlier info and views stay as they were and a toast is shown.
        ActivityDetailBean item = bean.parseObject(ActivityDetailBean.class);
        ActivityInfo loaded = item.getActivityInfo();
        if (loaded != null) {
            info = loaded;
            setView(info);
        } else {
            T.showShort(this, "没有获取到相关内容");
        }
    }

    @Override
    public void showFailedError(String errorEvent) {

    }

    private void setView(ActivityInfo info) {
        // When the views are no longer bound, this field is null and the whole update is skipped.
        if (imgEvaluateIcon != null) {
            if (info.getCommentNum() != 0)
                imgEvaluateIcon.showTextBadge(info.getCommentNum() + "");
            else
                imgEvaluateIcon.hiddenBadge();
            setClick();
            View inflate = View.inflate(this, R.layout.include_information_evaluate_detail_tag, null);
            findViewById(R.id.line_1).setVisibility(View.GONE);
            isCollect = (info.getIsCollect() == 1);
            imgCollectIcon.setSelected(isCollect);
            // The single bound player is hidden. Instead, one player per URL is built inside
            // llVedio.
            videoInformation.setVisibility(View.GONE);
            // Old players are cleared first, so a reload triggered by an event does not stack
            // duplicates.
            llVedio.removeAllViews();
            if (info.getTypeVideo() != null && info.getTypeVideo().size() > 0) {
                for (String url : info.getTypeVideo()) {
                    JCVideoPlayerStandard video = new JCVideoPlayerStandard(this);
                    // Each player is 200dp tall, converted to pixels, while its margins are raw
                    // pixel values.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(200));
                    layoutParams.setMargins(10, 10, 10, 5);
                    video.setLayoutParams(layoutParams);
                    video.setUp(url, "");    //第一个参数是视频的URL第二个参数是视频的title
                    // Every player's thumbnail shows the same video_cover_src image.
                    ImageLoaderUtil.displayImageGrayBg(this, video.thumbImageView, info.video_cover_src);
                    llVedio.addView(video);
                }
            }
            txtTitle.setText(info.getTitle());
            txtInformationCome.setText(info.getSource());
            txtInformationTime.setText(info.getPostTime());
            txtInformationView.setText("阅读量 " + info.getViewNum());

            // Rich text is set only for non-empty content. Otherwise txtRichtext keeps whatever it
            // showed before.
            if (!StringUtils.isEmpty(info.getContent()) && !StringUtils.isEmpty(info.getContent())) {
                RichTextUtil.setRichText(this, info.getContent(), info.getContentImgs(), txtRichtext);
            }
        }
    }

    /**
     * This runs on every setView. Setting this activity as the listener again just replaces the
     * same listener.
     */
    private void setClick() {
        txtPl.setOnClickListener(this);
        imgEvaluateIcon.setOnClickListener(this);
        imgCollectIcon.setOnClickListener(this);
        imgShareIcon.setOnClickListener(this);
        actionBar.getRightRes().setOnClickListener(this);

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Any String posted on EventBus, whatever its value, sends the detail request again with the
     * same id and type.
     */
    @Subscribe
    public void onEventMainThread(String string) {
        present.getActivityDetail(mTypeId, type);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All video players are released after the base teardown, which stops their playback.
        JCVideoPlayer.releaseAllVideos();
    }
}
