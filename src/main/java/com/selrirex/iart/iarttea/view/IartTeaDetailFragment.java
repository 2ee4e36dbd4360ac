/*
 * Shows one afternoon-tea article and handles its comment, collect and share actions. getInstance
 * stores the article id, initView recovers it, sets up both presenters and requests the detail,
 * and the presenter's success callback converts the result and hands it to setView, which fills
 * the views and only then attaches the action listeners. The collected state lives in isCollect:
 * setView seeds it from the article, the collect callbacks update it, and the collect click reads
 * it. Any String posted on the event bus reloads the detail through the same path.
 */
package com.selrirex.iart.iarttea.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.alibaba.fastjson.JSON;
import com.selrirex.iart.iarttea.model.IartTeaDetailInfo;
import com.selrirex.iart.iarttea.model.IartTeaInfo;
import com.selrirex.iart.iarttea.present.IartTeaDetailPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.CollectPresent;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.CollectView;
import com.selrirex.iart.utils.CollectUtil;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.RichTextUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.greenrobot.eventbus.Subscribe;

public class IartTeaDetailFragment extends BaseFragment implements IartTeaDetailView,CollectView {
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
     * Article id as text, set directly by getInstance or restored from the arguments after
     * recreation.
     */
    private String mTypeId;
    private IartTeaDetailPresent present;
    private boolean isCollect = false;
    /**
     * Null until the first detail arrives; the comment and share handlers dereference it, which
     * works only because their listeners are set in setView.
     */
    private IartTeaInfo info;
    private CollectPresent collectPresent;

    /**
     * For example id 42 becomes "42", stored both in the field and under "typeId" in the
     * arguments.
     */
    public static IartTeaDetailFragment getInstance(int id) {
        IartTeaDetailFragment fragment = new IartTeaDetailFragment();
        // The id is also kept in the fragment arguments so a recreated instance can restore it.
        fragment.mTypeId = id + "";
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
        // A fragment recreated by the system is built without getInstance, so mTypeId is null and
        // must come from the arguments.
        if (mTypeId == null && getArguments() != null) {
            mTypeId = getArguments().getString("typeId");
        }
        actionBar.setCenterText("iArt下午茶");
        // The back button's listener is set at once because it does not need the article.
        actionBar.getLeftRes().setOnClickListener(this);
        present = new IartTeaDetailPresent(this,getActivity());
        present.getCEOAfternoonDetail(mTypeId);
        collectPresent = new CollectPresent(this,getActivity());
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_pl://评论
                // Comment entry is gated by PermissUtil.isOperation; the raw info.source is
                // passed, which may be empty.
                if(PermissUtil.isOperation(getActivity())) {
                    Goto.toEvaluateDetail(getActivity(), "3", mTypeId, info.getTitle(), info.getPostTime(), info.getViewNum() + "", info.source);
                }
                break;
            case R.id.left_res:
                getActivity().finish();
                break;
            case R.id.img_evaluate_icon://进入评论
                // Unlike the comment-text path, this passes the displayed source, which is "i艺术"
                // when the article has none.
                Goto.toEvaluateDetail(getActivity(), "3", mTypeId, info.getTitle(), info.getPostTime(), info.getViewNum() + "", txtInformationCome.getText().toString());
                break;
            case R.id.img_collect_icon://收藏
                // An empty or null user id is treated as logged out and sends the user to login.
                if (StringUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    // Passes the current state: not collected adds the article to the collection,
                    // collected removes it. isCollect itself changes only when the collect
                    // callbacks report back.
                    CollectUtil.getInstance(getActivity(), 3, mTypeId, isCollect,collectPresent).collect();
                }
                break;
            case R.id.img_share_icon://分享
                // The HTML content is flattened to plain text for the share description.
                ShareUtil.getInstance(getActivity()).builder(3, info.getTitle(), Html.fromHtml(info.content).toString(), info.share_url, info.getCoverSrc()).show();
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
     * Collect requests reuse the same progress indicator as the detail load.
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
    public void showCollectSuccess(boolean isCollect) {
        this.isCollect = isCollect;
        // The view may already be unbound when the callback arrives, so only the state is kept
        // then.
        if (imgCollectIcon != null)
            imgCollectIcon.setSelected(isCollect);
    }

    @Override
    public void showCollectCancelSuccess(boolean isCollect) {
        this.isCollect = isCollect;
        if (imgCollectIcon != null)
            imgCollectIcon.setSelected(isCollect);
    }


    @Override
    public void showInformationSuccess(IartTeaDetailInfo data) {
        // Serializing to JSON and parsing back copies fields with matching names into an
        // IartTeaInfo; fields with no match are dropped.
        showInformationSuccess(JSON.parseObject(JSON.toJSONString(data), IartTeaInfo.class));
    }

    public void showInformationSuccess(IartTeaInfo data) {
        info = data;
        setView(data);
    }

    private void setView(IartTeaInfo info) {
        // When the views are unbound nothing is filled, though info was already stored by the
        // caller.
        if (imgCollectIcon != null) {
            setClick();
            // Only is_collect equal to 1 counts as collected; any other value means not collected.
            isCollect = info.is_collect == 1;
            imgCollectIcon.setSelected(isCollect);
            // The layout's player stays hidden; the container is cleared so a reload does not
            // stack a second set of players.
            videoInformation.setVisibility(View.GONE);
            llVedio.removeAllViews();
            if (info.video_src != null)
                if (info.video_src.size() > 0) {
                    for (String path : info.video_src) {
                        // One player per path, 200dp high with 10px margins on three sides and 5px
                        // below.
                        JCVideoPlayerStandard videoPlayerStandard = new JCVideoPlayerStandard(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(200));
                        layoutParams.setMargins(10, 10, 10, 5);
                        videoPlayerStandard.setLayoutParams(layoutParams);
                        videoPlayerStandard.setUp(path,
                                "");
                        // Every player gets the same thumbnail from video_img_src.
                        ImageLoaderUtil.displayImageGrayBg(getActivity(),videoPlayerStandard.thumbImageView, info.video_img_src);
                        llVedio.addView(videoPlayerStandard);
                    }
                }
            txtTitle.setText(info.getTitle());
            // An empty or null source falls back to "i艺术".
            if (StringUtils.isEmpty(info.source))
                txtInformationCome.setText("i艺术");
            else
                txtInformationCome.setText(info.source);
            txtInformationTime.setText(info.getPostTime());
            txtInformationView.setText("阅读量 " + info.getViewNum());
            // The badge is shown only for a nonzero count; a count of 0 hides it.
            if(info.getCommentNum()!=0){
                imgEvaluateIcon.showTextBadge(""+info.getCommentNum());
            }else{
                imgEvaluateIcon.hiddenBadge();
            }
            // Empty content leaves the rich-text view as it was.
            if (!StringUtils.isEmpty(info.content)) {
                RichTextUtil.setRichText(getActivity(), info.content, info.content_imgs, txtRichtext);
            }
        }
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

    @Subscribe
    public void onEventMainThread(String state) {
        present.getCEOAfternoonDetail(mTypeId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the inflated view the ids are
        // looked up in.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null until the view is created again.
        ButterKnife.unbind(this);
    }
}
