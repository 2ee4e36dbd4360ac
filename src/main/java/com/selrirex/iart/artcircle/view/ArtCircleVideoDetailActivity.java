/*
 * Shows one video post with its comments: the post fills a list header and the comments fill the
 * rows below it, loaded page by page through CircleDetailPresent. initView reads the post id from
 * the intent, builds the header and the adapter, and requests page 1. Each response arrives in
 * showInformationSuccess, which stores the bean, refreshes the header through setData, and either
 * replaces or appends comments depending on isLoadMore. The bottom bar posts comments through
 * CircleCommitPresent, toggles collection and shares, and the results come back through the view
 * callbacks. Leaving by the back button or the top-left icon posts the latest bean on EventBus.
 */
package com.selrirex.iart.artcircle.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.AdapterUtils;
import com.selrirex.iart.artcircle.model.ArtCircleDetailBean;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.dialog.EvaluateDialog;
import com.selrirex.iart.loader.GlideImageLoaderHeader;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.CircleCommitPresent;
import com.selrirex.iart.present.CircleDetailPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CircleDetailView;
import com.selrirex.iart.ui.view.EvaluateDetailView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.tagview.OnTagClickListener;
import com.selrirex.iart.widget.tagview.Tag;
import com.selrirex.iart.widget.tagview.TagView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArtCircleVideoDetailActivity extends BaseActivity implements XListView.IXListViewListener, CircleDetailView, EvaluateDetailView {

    private ImageView left_res = null;
    private XListView listView = null;
    /**
     * Post id from the intent; it stays null when the extra is absent and is then sent as is with
     * every request.
     */
    private String dynamic_id = null;
    /**
     * Intent extra key under which callers pass the post id.
     */
    public static final String CIRCLE_INFO_ID = "circle_video_info_id";

    private ImageView art_circle_header_video_img = null;
    private TextView art_circle_header_video_place = null;
    private TextView art_circle_header_video_name = null;
    private TextView art_circle_header_video_time = null;
    private TextView art_circle_header_video_content = null;
    private JCVideoPlayerStandard jcVideoPlayerStandard = null;
    private TagView tagView = null;
    private TextView art_circle_header_comment_video_num = null;
    private TextView art_circle_header_look_video_num = null;

    private TextView artcircle_detail_comment_video_num = null;


    private TextView art_circle_bottom_comment = null;
    private ImageView art_circle_bottom_collect = null;
    private ImageView art_circle_bottom_share = null;
    private RelativeLayout art_circle_detail_relative = null;

    private CircleDetailPresent circleDetailPresent = null;
    private CircleCommitPresent circleCommitPresent = null;

    /**
     * Comment rows backing the adapter; refilled or extended in showInformationSuccess, and a
     * posted comment is inserted at the front.
     */
    private List<CommentInfo> list = null;
    private CommonAdapter adapter = null;
    /**
     * Last page whose comments are in the list, counted from 1; it advances only after a load-more
     * response arrives.
     */
    private int page = 1;

    /**
     * Tells showInformationSuccess whether the pending response is a next page to append (true) or
     * a first page that replaces the list (false).
     */
    private boolean isLoadMore = false;
    /**
     * Mirrors the post's collect state; the collect button sends a collect when this is false and
     * a cancel when it is true.
     */
    private boolean isCollect = false;

    private Dialog evaluateDialog = null;
    /**
     * Latest detail response; null until the first one arrives, which is why share, the avatar
     * click and both exits check it.
     */
    private ArtCircleDetailBean bean = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.artcircle_detail_activity;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(CIRCLE_INFO_ID)) {
                dynamic_id = intent.getStringExtra(CIRCLE_INFO_ID);
            }
        }
        circleDetailPresent = new CircleDetailPresent(this, this);
        circleCommitPresent = new CircleCommitPresent(this, this);

        list = new ArrayList<>();
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        //头部视频及内容
        View header = getLayoutInflater().inflate(R.layout.artcircle_video_detail_header, null);
        art_circle_header_video_img = (ImageView) header.findViewById(R.id.art_circle_header_video_img);
        art_circle_header_video_img.setOnClickListener(this);
        art_circle_header_video_place = (TextView) header.findViewById(R.id.art_circle_header_video_place);
        art_circle_header_video_name = (TextView) header.findViewById(R.id.art_circle_header_video_name);
        art_circle_header_video_time = (TextView) header.findViewById(R.id.art_circle_header_video_time);
        art_circle_header_video_content = (TextView) header.findViewById(R.id.art_circle_header_video_content);
        jcVideoPlayerStandard = (JCVideoPlayerStandard) header.findViewById(R.id.art_circle_header_video_video);
        tagView = (TagView) header.findViewById(R.id.art_circle_header_video_tag);
        tagView.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // The tag position maps straight into tag_arr because setData builds the tag
                // titles in tag_arr order.
                Goto.toArtCircleList(context, bean.tag_arr.get(position).getTagId(), bean.tag_arr.get(position).getTag_name(), "");
            }
        });
        art_circle_header_comment_video_num = (TextView) header.findViewById(R.id.art_circle_header_comment_video_num);
        art_circle_header_look_video_num = (TextView) header.findViewById(R.id.art_circle_header_look_video_num);
        artcircle_detail_comment_video_num = (TextView) header.findViewById(R.id.artcircle_detail_comment_video_num);
        listView = (XListView) findViewById(R.id.art_detail_listview);
        art_circle_bottom_comment = (TextView) findViewById(R.id.art_circle_bottom_comment);
        art_circle_bottom_comment.setOnClickListener(this);
        art_circle_bottom_collect = (ImageView) findViewById(R.id.art_circle_bottom_collect);
        art_circle_bottom_collect.setOnClickListener(this);
        art_circle_bottom_share = (ImageView) findViewById(R.id.art_circle_bottom_share);
        art_circle_bottom_share.setOnClickListener(this);
        art_circle_detail_relative = (RelativeLayout) findViewById(R.id.art_circle_detail_relative);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(header);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a response reports more pages than the one shown.
        listView.setPullLoadEnable(false);
        listView.stopLoadMore();
        listView.stopRefresh();
        listView.setXListViewListener(this);

        listView.setAdapter(adapter = new CommonAdapter(this, R.layout.artcircle_comment_item, list) {
            @Override
            public void convert(ViewHolder holder, Object o) {
                CommentInfo commentInfo = (CommentInfo) o;
                if (null != commentInfo) {
                    holder.displayNetRoundPic(ArtCircleVideoDetailActivity.this, commentInfo.getIcon_src(), R.id.art_circle_comment_avatar);
                }
                holder.setText(R.id.artcircle_comment_name, commentInfo.getUser_name());
                holder.setText(R.id.artcircle_comment_place, commentInfo.city_name);
                holder.setText(R.id.artcircle_comment_content, commentInfo.getContent());
                holder.setText(R.id.artcircle_comment_time, commentInfo.getPost_time());
            }
        });
        // Initial load of page 1; its result lands in showInformationSuccess with isLoadMore
        // false, so it replaces the list.
        circleDetailPresent.getICircleDetail(dynamic_id, String.valueOf(page));
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.left_res:
                if (bean != null) {
                    // Hands the latest bean, including any comment count raised by posting here,
                    // to EventBus subscribers before closing.
                    EventBus.getDefault().post(bean);
                }
                finish();
                break;
            case R.id.art_circle_bottom_comment:
                // Commenting needs isOperation to pass; a user of type "3" must also have an
                // agency id, otherwise a toast is shown and no dialog opens.
                if (PermissUtil.isOperation(context)) {
                    if ("3".equals(UserInfo.type)) {
                        if (TextUtils.isEmpty(UserInfo.agency_id)) {
                            T.showShort(context, "请先去认证");
                            return;
                        }
                    }
                    // The dialog sends through circleCommitPresent, whose result comes back to
                    // this activity's commit and error callbacks.
                    evaluateDialog = EvaluateDialog.getInstance(this).builder(circleCommitPresent, dynamic_id, "1");
                    evaluateDialog.show();
                }
                break;
            case R.id.art_circle_bottom_collect:
                if (PermissUtil.isOperation(context)) {
                    // The request follows the current state, collect when not collected and cancel
                    // when collected; isCollect itself changes only when a result arrives.
                    if (!isCollect) {
                        circleDetailPresent.sendCollect(String.valueOf(9), dynamic_id);
                    } else {
                        circleDetailPresent.sendCancelCollect(String.valueOf(9), dynamic_id);
                    }
                }
                break;
            case R.id.art_circle_bottom_share:
                if (bean == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                String logo = bean.dynamic_vedio_cover;
                // Posts without a video cover share a fixed logo image instead.
                if (TextUtils.isEmpty(logo)) {
                    logo = "http://wap.artapp.example/assets/v1.1/images/logo.png";
                }
                ShareUtil.getInstance(context).builder(9, "iArt艺圈——打造中国最大的艺术专业社区", bean.content, bean.share_url, logo).show();
                break;
            case R.id.art_circle_header_video_img:
                // user_type is compared as a string here. A person's page takes the user id and
                // whether it is the current user's own.
                if (bean == null) {
                    break;
                }
                if ("1".equals(bean.user_type)) {
                    Goto.toPeopleDetail(context, bean.user_id, bean.user_id.equals(UserInfo.userId), false);
                } else if ("2".equals(bean.user_type)) {
                    Goto.toPeopleDetail(context, bean.user_id, bean.user_id.equals(UserInfo.userId), true);
                } else if ("3".equals(bean.user_type)) {
                    Goto.toAgencyDetail(context, bean.user_type_id, false);
                }
                break;
            default:
                break;
        }
    }

    public void setData() {
        // Returns early if any header view is missing; bean must already be set, and
        // showInformationSuccess assigns it before calling here.
        if (art_circle_header_video_name == null || art_circle_header_video_place == null ||
                art_circle_header_video_time == null || art_circle_header_video_content == null ||
                jcVideoPlayerStandard == null || tagView == null || art_circle_header_comment_video_num == null ||
                art_circle_header_look_video_num == null) {
            return;
        }
        ImageLoaderUtil.displayRoundImage(ArtCircleVideoDetailActivity.this, bean.icon_src, art_circle_header_video_img, 5);
        art_circle_header_video_name.setText(bean.user_name);
        art_circle_header_video_place.setText(bean.city_name);
        art_circle_header_video_time.setText(bean.post_time);
        art_circle_header_video_content.setText(bean.content);
        // 视频加载
        if (!TextUtils.isEmpty(bean.dynamic_vedio)) {
            jcVideoPlayerStandard.setUp(bean.dynamic_vedio, "");
            GlideImageLoaderHeader.displayImage(this, bean.dynamic_vedio_cover, jcVideoPlayerStandard.thumbImageView);
        } else {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        }
        List<String> tagtitles = new ArrayList<>();
        // Titles follow tag_arr order, and the tag click listener relies on that order to map a
        // position back to its tag.
        for (int i = 0; i < bean.tag_arr.size(); i++) {
            tagtitles.add(bean.tag_arr.get(i).getTag_name());
        }
        AdapterUtils.setTags(this, tagtitles, tagView, Color.parseColor("#666666"), Color.parseColor("#F1F1F1"));
        // comment_count is numeric and is turned into text here; showCommitSuccess raises the same
        // field.
        art_circle_header_comment_video_num.setText(bean.comment_count + "");
        art_circle_header_look_video_num.setText(bean.view_num);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads page 1, and because isLoadMore is false the response replaces the
        // comment list.
        page = 1;
        isLoadMore = false;
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        circleDetailPresent.getICircleDetail(dynamic_id, String.valueOf(page));
    }

    @Override
    public void onLoadMore() {
        // The next page is requested, and page advances only when the response arrives. The
        // response is then appended because isLoadMore is true.
        isLoadMore = true;
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        circleDetailPresent.getICircleDetail(dynamic_id, String.valueOf(page + 1));
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        // Ends both pull animations, whichever one started the request, and re-enables the send
        // button of the comment dialog.
        hideProgress();
        if (listView != null) {
            listView.stopLoadMore();
            listView.stopRefresh();
        }
        EvaluateDialog.getInstance(context).setCustonSendEnable(true);
    }

    @Override
    public void showInformationSuccess(ArtCircleDetailBean detailBean, int maxpage) {

        if (artcircle_detail_comment_video_num == null || art_circle_bottom_collect == null || listView == null ||
                list == null || adapter == null) {
            return;
        }
        this.bean = detailBean;
        // Worked case: page is 1, load-more asks for page 2, and this response raises page to 2.
        // With maxpage 3, load-more stays on below; with maxpage 2 it turns off.
        if (isLoadMore) {
            page++;
        }
        artcircle_detail_comment_video_num.setText(bean.comment_count + "条");
        setData();
        // The collect icon and isCollect are updated only when the response carries a comment
        // list.
        if (bean.comment_list != null) {
            isCollect = bean.is_collect == 0 ? false : true;
            if (!isCollect) {
                art_circle_bottom_collect.setImageResource(R.mipmap.zx_hd_sc);
            } else {
                art_circle_bottom_collect.setImageResource(R.mipmap.zx_hd_sc_hover);
            }
        }

        if (maxpage > page) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
        // Appends on load-more; any other response clears the list first, so a refresh drops the
        // pages loaded before it.
        if (isLoadMore) {
            if (bean.comment_list != null) {
                list.addAll(bean.comment_list);
            }
        } else {
            list.clear();
            if (bean.comment_list != null) {
                list.addAll(bean.comment_list);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showCommitSuccess(CommentInfo commentInfo) {
        // A post from the dialog is always treated as a success here, so the comment goes straight
        // into the list.
        showCommitSuccess(null, true, commentInfo);
    }

    public void showCommitSuccess(String msg, boolean isOk, CommentInfo info) {
        if (list == null || artcircle_detail_comment_video_num == null || adapter == null) {
            return;
        }
        EvaluateDialog.getInstance(context).setCustonSendEnable(true);
        if (isOk) {
            if (evaluateDialog != null) {
                evaluateDialog.dismiss();
            }
            // A posted comment is inserted at the top without reloading, and the post's count
            // grows by one.
            list.add(0, info);
            if (bean != null) {
                // Pre-increment raises the bean's own count, so the bean posted on exit carries
                // the new total.
                artcircle_detail_comment_video_num.setText(++bean.comment_count + "条");
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showScSuccess(String msg, boolean isOk, boolean isSc) {
        if (art_circle_bottom_collect == null) {
            return;
        }
        // The message is shown whatever the outcome; the icon and isCollect change only when isOk,
        // to collected when isSc and to uncollected otherwise.
        T.showShort(this, msg);
        if (isOk) {
            if (isSc) {
                isCollect = true;
                art_circle_bottom_collect.setImageResource(R.mipmap.zx_hd_sc_hover);
            } else {
                isCollect = false;
                art_circle_bottom_collect.setImageResource(R.mipmap.zx_hd_sc);
            }
        }
    }

    @Override
    public void showDelCircleSuccess() {
        finish();
    }

    @Override
    public void showEvaluateListSuccess(List<CommentInfo> commentList, int page, int totalPage) {
    }

    @Override
    public void showDropSuccess() {
    }

    @Override
    public void showError(String error) {
        showFailedError(error);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(this, error);
        // Re-enables the dialog's send button so that a failed post can be sent again.
        EvaluateDialog.getInstance(context).setCustonSendEnable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees any player still running once the screen is gone.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Same EventBus hand-off as the top-left back icon, so both exits deliver the latest bean.
        if (bean != null) {
            EventBus.getDefault().post(bean);
        }
        super.onBackPressed();
    }
}
