/*
 * Shows one "today in history" entry and its comment, collect and share actions. The id comes from
 * getInstance or from the fragment arguments, and initView asks the detail presenter to load it.
 * The presenter's success callback converts the result, stores it in info and fills the bound
 * views; only then are click listeners set on the action buttons, so their handlers can read info.
 * Collection state lives in isCollect: the loaded entry sets it, CollectUtil reads it to choose
 * collect or cancel, and the collect callbacks update it.
 */
package com.selrirex.iart.todayinhistory.view;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.CollectPresent;
import com.alibaba.fastjson.JSON;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryDetailInfo;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryInfo;
import com.selrirex.iart.todayinhistory.present.TodayInHistoryDetailPresent;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.CollectView;
import com.selrirex.iart.utils.CollectUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.RichTextUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import org.greenrobot.eventbus.Subscribe;

/**
 * 艺术上今天
 */
public class TodayInHistoryDetailFragment extends BaseFragment implements TodayInHistoryDetailView, CollectView {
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

    private TodayInHistoryDetailPresent present;
    private CollectPresent collectPresent;
    /**
     * This is null until the first successful load, and is replaced on every reload.
     */
    private TodayInHistoryInfo info;
    private String mTypeId;
    /**
     * Mirrors the entry's collected state, and decides whether a tap on the collect icon collects
     * or cancels.
     */
    private boolean isCollect = false;

    /**
     * The id is stored as a decimal string, for example 42 becomes "42", both in the field and
     * under "typeId" in the arguments. The argument copy is the one that survives when the system
     * recreates the fragment through its no-arg constructor.
     */
    public static TodayInHistoryDetailFragment getInstance(int typeid) {
        TodayInHistoryDetailFragment fragment = new TodayInHistoryDetailFragment();
        fragment.mTypeId = typeid + "";
        Bundle args = new Bundle();
        args.putString("typeId", fragment.mTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.fragment_activity_vedio_detail;
    }

    @Override
    public void initView() {
        // A recreated fragment has a null mTypeId, so the id is read back from the arguments
        // before the first request.
        if (mTypeId == null && getArguments() != null) {
            mTypeId = getArguments().getString("typeId");
        }
        actionBar.setCenterText("艺术上的今天");
        // Only the back button gets a listener here; the other buttons get theirs in setClick once
        // data has loaded.
        actionBar.getLeftRes().setOnClickListener(this);
        present = new TodayInHistoryDetailPresent(this, getActivity());
        present.getTodayInHositoryDetail(mTypeId);
        collectPresent = new CollectPresent(this, getActivity());
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            // This path opens the comment screen only when PermissUtil.isOperation allows it,
            // passing "5", the id, and the entry's title, happen time, view count as a string, and
            // source.
            case R.id.txt_pl://评论
                if (PermissUtil.isOperation(getActivity()))
                    Goto.toEvaluateDetail(getActivity(), "5", mTypeId, info.getTitle(), info.getHappenTime(), info.getViewNum() + "", info.getSource());
                break;
            case R.id.left_res://退出
                getActivity().finish();
                break;
            case R.id.img_evaluate_icon://评论
                Goto.toEvaluateDetail(getActivity(), "5", mTypeId, info.getTitle(), info.getHappenTime(), info.getViewNum() + "", info.getSource());
                break;
            case R.id.img_collect_icon://收藏
                // An empty userId means no login, so the login screen opens and the handler
                // returns without a collect request.
                if (StringUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                    return;
                }
                // The current state is passed: collected cancels, not collected collects. The
                // icon only changes when the result callback arrives.
                CollectUtil.getInstance(getActivity(), 7, mTypeId, isCollect, collectPresent).collect();
                break;
            case R.id.img_share_icon://分享
                // The HTML content is turned into plain text for the share description, alongside
                // the title, share URL and cover image.
                ShareUtil.getInstance(getActivity()).builder(7, info.getTitle(), Html.fromHtml(info.content).toString(), info.share_url, info.getCoverSrc()).show();
                break;
        }
    }

    /**
     * Detail loading and collect loading below share the same progress indicator.
     */
    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showCollectLoading() {
        showProgress();
    }

    @Override
    public void hideCollectLoading() {
        hideProgress();
    }

    /**
     * The callback value becomes the new state. The null check covers a result arriving after
     * unbind has cleared the views.
     */
    @Override
    public void showCollectSuccess(boolean data) {
        isCollect = data;
        if (imgCollectIcon != null)
            imgCollectIcon.setSelected(data);
    }

    @Override
    public void showCollectCancelSuccess(boolean data) {
        isCollect = data;
        if (imgCollectIcon != null)
            imgCollectIcon.setSelected(data);
    }

    /**
     * A JSON round trip converts the detail object: it is serialised and parsed as
     * TodayInHistoryInfo, so fields with matching JSON names carry over and the rest keep their
     * defaults.
     */
    @Override
    public void showInformationSuccess(TodayInHistoryDetailInfo data) {
        showInformationSuccess(JSON.parseObject(JSON.toJSONString(data), TodayInHistoryInfo.class));
    }

    public void showInformationSuccess(TodayInHistoryInfo info) {
        this.info = info;
        setView(info);
    }

    private void setView(TodayInHistoryInfo info) {
        // Once the views are unbound nothing is drawn, but info has already been stored by the
        // caller.
        if (null == imgCollectIcon) {
            return;
        }
        setClick();
        // Only a value of exactly 1 counts as collected; 0 or any other number leaves the icon
        // unselected.
        isCollect = info.getIsCollect() == 1;
        imgCollectIcon.setSelected(isCollect);
        txtTitle.setText(info.getTitle());
        txtInformationCome.setText(info.getSource());
        txtInformationTime.setVisibility(View.GONE);
        txtInformationView.setText("阅读量 " + info.getViewNum());
        // A non-zero count shows as a badge, for example 12 shows "12"; zero hides the badge.
        if (0 != info.getCommentNum())
            imgEvaluateIcon.showTextBadge(info.getCommentNum() + "");
        else
            imgEvaluateIcon.hiddenBadge();
        // Rich text is rendered only for non-empty content, with content_imgs passed along;
        // otherwise txtRichtext keeps what it had.
        if (!StringUtils.isEmpty(info.content) && !StringUtils.isEmpty(info.content))
            RichTextUtil.setRichText(getActivity(), info.content, info.content_imgs, txtRichtext);
    }

    private void setClick() {
        txtPl.setOnClickListener(this);
        imgEvaluateIcon.setOnClickListener(this);
        imgCollectIcon.setOnClickListener(this);
        imgShareIcon.setOnClickListener(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Any String posted to this subscriber reloads the same entry, whatever its content, so counts
     * and collect state are refreshed.
     */
    @Subscribe
    public void onEventMainThread(String infos) {
        present.getTodayInHositoryDetail(mTypeId);
    }
}
