/*
 * Shows one art-circle post with its author, text, pictures or video, tags, likers and a pager of
 * comments, and lets the user like, follow, collect, share, comment on or delete it. initView
 * reads the post id from the intent, builds the detail, praise and attention presenters, and asks
 * for the detail. The result comes back through showInformationSuccess, which stores it in bean
 * and calls setData to fill the header, rebuild the comment pager and take the comment presenter
 * from its first page. Taps go through onClickListener by view id, and presenter callbacks update
 * the isCollect and isPraise flags and the views. EventBus handlers react to reply counts, comment
 * deletion, login and logout.
 */
package com.selrirex.iart.artcircle.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.AdapterUtils;
import com.selrirex.iart.adapter.CircleEvaluatePageAdapter;
import com.selrirex.iart.adapter.CircleLinkAdapter;
import com.selrirex.iart.artcircle.model.ArtCircleDetailBean;
import com.selrirex.iart.artcircle.model.AttentionUserInfo;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.dialog.CircleEvaluateDialog;
import com.selrirex.iart.find.model.ArtCircleEventBusBean;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.ReplyEventBusBeen;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.PraiseInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.AttentionPresent;
import com.selrirex.iart.present.CircleCommitPresent;
import com.selrirex.iart.present.CircleDetailPresent;
import com.selrirex.iart.present.PraisePresent;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.AttentionView;
import com.selrirex.iart.ui.view.CircleDetailView;
import com.selrirex.iart.ui.view.PraiseView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.PraiseUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.utils.wxpay.AttentionUtil;
import com.selrirex.iart.view.CircleEvaluateListPage;
import com.selrirex.iart.view.CircleEvaluatePageInfo;
import com.selrirex.iart.widget.CustomerGridView;
import com.selrirex.iart.widget.CustomerListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.tagview.OnTagClickListener;
import com.selrirex.iart.widget.tagview.Tag;
import com.selrirex.iart.widget.tagview.TagView;
import com.lzy.ninegrid.NineGridView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is the view for three presenters and also listens for comment-count changes from
 * the first comment page.
 */
public class ArtCircleDetailActivity extends BaseActivity implements CircleDetailView, PraiseView, AttentionView, CircleEvaluateListPage.CircleDetailChangeListener {
    /**
     * Intent extra key that carries the post id; initView copies its value into dynamic_id.
     */
    public static final String CIRCLE_INFO_ID = "circle_pic_info_id";
    @Bind(R.id.img_collect_icon)
    ImageView art_circle_bottom_collect;
    @Bind(R.id.txt_pl)
    TextView art_circle_bottom_comment;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.activity_collect)
    LinearLayout activity_collect;
    @Bind(R.id.activity_share)
    LinearLayout activity_share;

    //scroll大布局
    @Bind(R.id.art_circle_header_img) //头像
            ImageView art_circle_header_img;
    @Bind(R.id.art_circle_header_name) //名字
            TextView art_circle_header_name;
    @Bind(R.id.art_circle_attention) //关注按钮
            TextView art_circle_attention;
    @Bind(R.id.art_circle_header_time) //发布时间
            TextView art_circle_header_time;
    @Bind(R.id.art_circle_header_pic_del) //删除
            TextView art_circle_header_pic_del;
    @Bind(R.id.art_circle_header_content)//发布内容
            TextView art_circle_header_content;
    @Bind(R.id.art_circle_header_ninegrid)//发布图片
            NineGridView art_circle_header_ninegrid;

    @Bind(R.id.art_circle_header_video_video)//发布视频
            JCVideoPlayerStandard jcVideoPlayerStandard;

    @Bind(R.id.art_circle_header_place) //发布地点
            TextView art_circle_header_place;
    @Bind(R.id.art_circle_header_tag) //标签
            TagView tagView;
    @Bind(R.id.art_circle_header_praise_num) //赞
            TextView art_circle_header_praise_num;
    @Bind(R.id.art_circle_header_comment_num) //评论
            TextView art_circle_header_comment_num;
    @Bind(R.id.tv_praise_more) //多少人赞过
            TextView tv_praise_more;
    @Bind(R.id.gv_attention) //点赞人的头像
            CustomerGridView gv_attention;
    @Bind(R.id.ll_attention) //点赞人布局
            LinearLayout ll_attention;

    @Bind(R.id.evaluate_viewpager) //viewPager
            ViewPager evaluateViewpager;
    @Bind(R.id.scrollable_layout) //自定义scroll
            ScrollableLayout scrollableLayout;

    @Bind(R.id.rl_praise) //赞布局
            RelativeLayout rlPraise;

    @Bind(R.id.lv_circle_link) //圈子链接顶部
            CustomerListView lvCircleLink;

    /**
     * The three presenters are rebuilt on every initView call, including the one made from
     * onNewIntent.
     */
    private CircleDetailPresent circleDetailPresent;
    private PraisePresent praisePresent;
    private AttentionPresent attentionPresent;

    /**
     * Stays null until getPresent finds the pager's first page. The event handlers do nothing
     * while it is null.
     */
    CircleEvaluatePageInfo circleEvaluatePage;


    /**
     * Stays null, or keeps the previous post's id on a new intent, when the extra is absent, and
     * it is sent to every request as it is.
     */
    private String dynamic_id;

    /**
     * Sent as "1" with each detail request, and nothing in the activity changes it.
     */
    private int page = 1;

    /**
     * Kept so hideLoading and onDestroy can dismiss the comment dialog.
     */
    private Dialog evaluateDialog;

    private CircleEvaluatePageAdapter evaluatePageAdapter;

    /**
     * Comment presenter taken from the first comment page. The comment box opens only once this is
     * set.
     */
    private CircleCommitPresent evaluatePresent;

    /**
     * Decides whether a collect tap sends a collect or a cancel request. It changes only after a
     * result arrives in showScSuccess or a fresh detail load.
     */
    private boolean isCollect = false;
    private boolean isPraise = false;

    /**
     * Null until the first detail load, and several tap handlers check it before reading post
     * data.
     */
    private ArtCircleDetailBean bean = null;
    /**
     * Static, so it is shared by every instance. It is set in onResume and cleared only in
     * onDestroy, not on pause.
     */
    public static boolean isForeground = false;

    /**
     * Backing list for the liker avatar grid. The adapter holds this same object, so the code
     * changes its contents rather than assigning a new list.
     */
    private List<AttentionUserInfo> attentionList;
    private CommonAdapter attentionAdapter;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.artcircle_detail_activity;
    }

    /**
     * setIntent must come before initView, or getIntent would still return the old intent and the
     * old post id. initView then rebuilds the presenters, the list, the adapter and the listeners
     * for the new post.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView();
    }

    /**
     * The presenters and attentionList must exist before setClick builds the grid adapter over
     * that list. The requested detail arrives later through showInformationSuccess.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra(CIRCLE_INFO_ID)) {
            dynamic_id = intent.getStringExtra(CIRCLE_INFO_ID);
        }

        circleDetailPresent = new CircleDetailPresent(this, this);
        praisePresent = new PraisePresent(this, this);
        attentionPresent = new AttentionPresent(this, this);

        attentionList = new ArrayList<>();

        circleDetailPresent.getICircleDetail(dynamic_id,String.valueOf(page));
        setClick();
    }

    /**
     * Routes most taps to onClickListener through this. The praise count view gets its listener in
     * setData, once the data is there.
     */
    private void setClick() {
        actionBar.getLeftRes().setOnClickListener(this);

        art_circle_attention.setOnClickListener(this);

        rlPraise.setOnClickListener(this);


        tagView.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // position indexes bean.tag_arr directly, which works because setData builds the
                // tag titles in tag_arr order.
                Goto.toArtCircleList(context, bean.tag_arr.get(position).getTagId(), bean.tag_arr.get(position).getTag_name(), "");
            }
        });

        art_circle_header_img.setOnClickListener(this);
        art_circle_bottom_comment.setOnClickListener(this);
        art_circle_bottom_collect.setOnClickListener(this);
        activity_collect.setOnClickListener(this);
        activity_share.setOnClickListener(this);


        // Assigned inline so that addAttentionList, initAttentList and showPraiseSuccess can
        // notify this adapter after they change attentionList.
        gv_attention.setAdapter(attentionAdapter = new CommonAdapter<AttentionUserInfo>(this, R.layout.item_circle_detail_attention_icon, attentionList) {

            @Override
            public void convert(ViewHolder holder, AttentionUserInfo attentionUserInfo) {
                // The item layout reuses the id art_circle_header_img for its avatar, which is
                // loaded as a round network picture.
                holder.displayNetRoundPic(ArtCircleDetailActivity.this.context, attentionUserInfo.icon_src, R.id.art_circle_header_img);
            }
        });

        gv_attention.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag passed to toPeopleDetail is true only when the tapped liker is the
                // logged-in user.
                AttentionUserInfo attentionUserInfo = (AttentionUserInfo) parent.getAdapter().getItem(position);
                if (attentionUserInfo.user_id.equals(UserInfo.userId)) {
                    Goto.toPeopleDetail(context, attentionUserInfo.user_id, true);
                } else {
                    Goto.toPeopleDetail(context, attentionUserInfo.user_id, false);
                }
            }
        });

    }

    /**
     * Puts the current user first among the likers, capping a full row at six. With six entries,
     * index 5 is removed and the user is inserted, so six stay shown; with three entries, the list
     * grows to four.
     */
    private void addAttentionList() {
        ll_attention.setVisibility(View.VISIBLE);
        if (attentionList.size() >= 6) {
            attentionList.remove(5);

            AttentionUserInfo info = new AttentionUserInfo();
            info.icon_src = UserInfo.icon_src;
            info.user_id = UserInfo.userId;
            attentionList.add(0, info);
        } else {
            AttentionUserInfo info = new AttentionUserInfo();
            info.icon_src = UserInfo.icon_src;
            info.user_id = UserInfo.userId;
            attentionList.add(0, info);
        }
        attentionAdapter.notifyDataSetChanged();
    }


    /**
     * Asks for confirmation before deleting. A cancel only closes the dialog.
     */
    private void initDelDialog(final ArtCircleDetailBean circleInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the post in bean so showDelCircleSuccess can read its dynamic_id, then
                // asks the presenter to drop it, and the outcome arrives through
                // showDelCircleSuccess.
                bean = circleInfo;

                circleDetailPresent.dropCircle(circleInfo.dynamic_id);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Dispatches by view id. Most actions first check PermissUtil.isOperation, and the praise,
     * follow and header taps also depend on bean having loaded.
     */
    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_pl:
                if (PermissUtil.isOperation(context)) {
                    // Retries getPresent only when the pager exists but the presenter is still
                    // missing. If it is still missing after that, the tap does nothing.
                    if (evaluatePresent == null && evaluatePageAdapter != null) {
                        getPresent(); // the pager makes its page at its first layout, which may follow the load
                    }
                    if (evaluatePresent != null) {
                        // The dialog is kept in evaluateDialog so it can be dismissed when loading
                        // ends or the screen is destroyed.
                        evaluateDialog = CircleEvaluateDialog.getInstance(this).builder(evaluatePresent, dynamic_id, "1", "0");
                        evaluateDialog.show();
                    }
                }
                break;
            case R.id.rl_praise:
                Goto.toPraiseListActivity(context, dynamic_id);
                break;
            case R.id.left_res:
                onBackPressed();
                break;
            case R.id.activity_collect:
                if (PermissUtil.isOperation(context)) {
                    if (!isCollect) {
                        // The request chosen depends on isCollect, but the flag and the selected
                        // state change only when showScSuccess reports the result.
                        circleDetailPresent.sendCollect(String.valueOf(9), dynamic_id);
                    } else {
                        circleDetailPresent.sendCancelCollect(String.valueOf(9), dynamic_id);
                    }
                }
                break;
            case R.id.activity_share:
                if (bean == null) {
                    T.showCenterToast(context, "数据异常");
                } else {
                    // Chooses the share image in order: the first picture, then a non-empty video
                    // cover, then a fixed logo address.
                    String img = "";
                    if (bean.dynamic_imgs != null && bean.dynamic_imgs.size() > 0) {
                        img = bean.dynamic_imgs.get(0);
                    } else if (bean.dynamic_vedio_cover != null && !"".equals(bean.dynamic_vedio_cover)) {
                        img = bean.dynamic_vedio_cover;
                    } else {
                        img = "http://wap.artsite.example/assets/v1.1/images/logo.png";
                    }
                    ShareUtil.getInstance(context).builder(9, "iArt艺圈——打造中国最大的艺术专业社区", bean.content, bean.share_url, img).show();
                }
                break;
            case R.id.art_circle_header_img:
                // Before the detail loads there is no author to open, so the tap is ignored.
                if (bean == null) break;
                if (bean.user_id.equals(UserInfo.userId)) {
                    Goto.toPeopleDetail(context, bean.user_id, true);
                } else {
                    Goto.toPeopleDetail(context, bean.user_id, false);
                }

                break;
            case R.id.art_circle_attention:
                if (bean != null && PermissUtil.isOperation(context)) {
                    // Follows the post's author. A success reaches showAttentionSuccess, which
                    // hides the follow button.
                    AttentionUtil.getInstance(this, bean.user_id, false, attentionPresent).attention();
                }
                break;
            case R.id.art_circle_header_praise_num:
                if (PermissUtil.isOperation(this)) {
                    // Passes the current isPraise value so PraiseUtil knows the existing state. A
                    // success comes back through showPraiseSuccess.
                    PraiseUtil.getInstance(context, 7, bean.dynamic_id, isPraise, praisePresent).praise();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header from bean, so it must only be called after bean is set. It also rebuilds
     * the liker list, the comment pager and the comment presenter on every load.
     */
    public void setData() {
        boolean isAttention;

        //圈子推荐链接
        if(bean.chain_content!=null && bean.chain_content.size()>0){
            // Shows the link list only when chain_content has entries, and gives it a new adapter
            // each time.
            lvCircleLink.setVisibility(View.VISIBLE);
            lvCircleLink.setAdapter(new CircleLinkAdapter(this,R.layout.include_circle_link,bean.chain_content));
        }else {
            lvCircleLink.setVisibility(View.GONE);
        }

        //头像
        ImageLoaderUtil.displayImageCircle(ArtCircleDetailActivity.this, art_circle_header_img, bean.icon_src);
        art_circle_header_name.setText(bean.user_name); //名字
        if (TextUtils.isEmpty(bean.city_name)) {
            art_circle_header_place.setVisibility(View.GONE);
        } else {
            art_circle_header_place.setVisibility(View.VISIBLE);
            art_circle_header_place.setText(bean.city_name); //地点
        }
        art_circle_header_time.setText(bean.post_time); //时间
        art_circle_header_content.setText(bean.content);
        //视频
        if(!TextUtils.isEmpty(bean.dynamic_vedio)){
            // A video hides the picture grid, but the picture check below runs after this step.
            art_circle_header_ninegrid.setVisibility(View.GONE);
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            jcVideoPlayerStandard.setUp(bean.dynamic_vedio, 0, "");
            ImageLoaderUtil.displayCircleVedioImageBigEmptyBg(jcVideoPlayerStandard.thumbImageView,bean.dynamic_vedio_cover);
        } else {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        }
        //图片
        if (bean.dynamic_imgs.size() > 0) {
            // Pictures win when both are present. With a video and one picture, this branch hides
            // the player again and shows the grid. This step expects dynamic_imgs to be non-null.
            jcVideoPlayerStandard.setVisibility(View.GONE);
            art_circle_header_ninegrid.setVisibility(View.VISIBLE);
            AdapterUtils.setNineGrid(ArtCircleDetailActivity.this, bean.dynamic_imgs, art_circle_header_ninegrid);
        } else {
            art_circle_header_ninegrid.setVisibility(View.GONE);
        }


        // The author sees the delete button and no follow button. Other users see the follow
        // button only when is_followed is not 1.
        if (UserInfo.userId != null && UserInfo.userId.equals(bean.user_id)) {
            art_circle_attention.setVisibility(View.GONE);
            art_circle_header_pic_del.setVisibility(View.VISIBLE);
            art_circle_header_pic_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the bean field when tapped, so it deletes whichever post
                    // is loaded at that moment.
                    initDelDialog(bean);
                }
            });
        } else {
            art_circle_header_pic_del.setVisibility(View.GONE);

            isAttention = bean.is_followed == 1;
            if (!isAttention) {
                art_circle_attention.setVisibility(View.VISIBLE);
            } else {
                art_circle_attention.setVisibility(View.GONE);
            }
        }

        // Builds the titles in tag_arr order, which the tag click handler relies on for its index.
        List<String> tagtitles = new ArrayList<>();
        for (int i = 0; i < bean.tag_arr.size(); i++) {
            tagtitles.add(bean.tag_arr.get(i).getTag_name());
        }
        AdapterUtils.setTags(ArtCircleDetailActivity.this, tagtitles, tagView, Color.parseColor("#66666666"), Color.parseColor("#F1F1F1"));

        // Joining with "" makes the count text whatever its type is, so it is not taken as a
        // resource id.
        art_circle_header_comment_num.setText("" + bean.comment_count);

        art_circle_header_praise_num.setText(bean.praise_num);

        // praise_num is text. "0" hides the liker block; any other value, such as "12", shows
        // "12个人赞过".
        if (bean.praise_num.equals("0")) {
            ll_attention.setVisibility(View.GONE);
        } else {
            tv_praise_more.setText(bean.praise_num + "个人赞过");
            ll_attention.setVisibility(View.VISIBLE);
        }

        // The praise tap is only enabled here, so no praise tap can happen before bean is loaded.
        art_circle_header_praise_num.setOnClickListener(this);
        initAttentList();

        initEvaluateList();
        // Calling run() directly runs getPresent at once on this thread with no deferral. If the
        // first page is not ready yet, the comment tap retries.
        new Runnable() {
            @Override
            public void run() {
                getPresent();
            }
        }.run();

    }

    private void initAttentList() {
        // clear followed by addAll keeps the list object the adapter already holds.
        attentionList.clear();
        attentionList.addAll(bean.praise_user_list);
        attentionAdapter.notifyDataSetChanged();
    }

    private void initEvaluateList() {
        // A new adapter is made on each load and the pager goes back to page 0, which is the page
        // getPresent reads.
        evaluatePageAdapter = new CircleEvaluatePageAdapter(this, scrollableLayout, dynamic_id, bean.comment_list, bean.comment_count,"9");
        evaluateViewpager.setAdapter(evaluatePageAdapter);
        evaluateViewpager.setCurrentItem(0);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * Receives the comment count from the first page's listener, which getPresent registers.
     */
    @Override
    public void evaluateNumChage(String evaluateNum) {
        art_circle_header_comment_num.setText(evaluateNum);
    }

    /**
     * Any hideLoading call also closes an open comment dialog.
     */
    @Override
    public void hideLoading() {
        hideProgress();
        if (null != evaluateDialog) {
            evaluateDialog.dismiss();
        }
    }

    /**
     * Hides the follow button whatever value success has.
     */
    @Override
    public void showAttentionSuccess(boolean success) {
        this.art_circle_attention.setVisibility(View.GONE);
    }

    @Override
    public void showAttentionCancelSuccess(boolean success) {
    }


    //当点赞成功后运行此方法
    @Override
    public void showPraiseSuccess(String msg, boolean isOk, PraiseInfo info) {
        // Acts only when the praise is for this post and bean is not already marked as liked, so a
        // repeat result does not add the user twice. With praise_num 12, the count shows "12" in
        // orange, "12个人赞过" appears, and an event carrying "12" and the post id goes out to other
        // subscribers.
        if (info != null) {
            if (bean.dynamic_id.equals(String.valueOf(info.getTypeId()))) {
                if(bean.is_praise != 1) {
                    bean.is_praise = 1;
                    isPraise = true;
                    art_circle_header_praise_num.setText(String.valueOf(info.praise_num));
                    art_circle_header_praise_num.setSelected(true);
                    art_circle_header_praise_num.setTextColor(Color.parseColor("#FB9F15"));

                    ArtCircleEventBusBean circleEventBusBean = new ArtCircleEventBusBean();
                    circleEventBusBean.tag = "praise_success";
                    circleEventBusBean.praiseNum = String.valueOf(info.praise_num);
                    circleEventBusBean.typeId = String.valueOf(info.getTypeId());
                    EventBus.getDefault().post(circleEventBusBean);
                    tv_praise_more.setText(info.praise_num + "个人赞过");

                    addAttentionList();
                }
            }
            // This runs even when the ids differ and nothing changed.
            attentionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 取消点赞
     *
     * @param success
     */
    @Override
    public void showPraiseCancelSuccess(boolean success) {
    }

    /**
     * bean is set before setData, which reads it. The collect and praise flags and their selected
     * states are refreshed only when comment_list is non-null.
     */
    @Override
    public void showInformationSuccess(ArtCircleDetailBean detailBean, int maxPage) {
        bean = detailBean; //获取数据源
        setData(); //设置界面数据

        if(bean.comment_list!=null) {
            isCollect = bean.is_collect == 1;
            if (!isCollect) { //收藏
                activity_collect.setSelected(false);
            } else {
                activity_collect.setSelected(true);
            }

            isPraise = bean.is_praise == 1; //点赞
            if (!isPraise) {
                art_circle_header_praise_num.setSelected(false);
            } else {
                art_circle_header_praise_num.setSelected(true);
                art_circle_header_praise_num.setTextColor(Color.parseColor("#FB9F15"));
            }
        }
    }

    /**
     * Does nothing, not even the toast, when the collect view field is null. On success, isSc true
     * marks the post collected and false clears it.
     */
    @Override
    public void showScSuccess(String msg, boolean isOk, boolean isSc) {
        if (activity_collect != null) {
            T.showShort(this, msg);
            if (isOk) {
                if (isSc) {
                    isCollect = true;
                    activity_collect.setSelected(true);
                } else {
                    isCollect = false;
                    activity_collect.setSelected(false);
                }

            }
        }
    }

    /**
     * Re-enables the send button on the shared comment dialog instance so the user can try again.
     */
    @Override
    public void showFailedError(String error) {
        CircleEvaluateDialog.getInstance(context).setCustonSendEnable(true);
        T.showShort(this, error);
    }

    /**
     * Opens MainActivity first when its isForeground flag is false, then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (!MainActivity.isForeground) {
            Goto.toMainActivity(this);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * 删除成功
     */
    @Override
    public void showDelCircleSuccess() {
        // Posts the deleted post's id with the tag del_circle_detail_success so other subscribers
        // can react, then closes the screen.
        T.showCenterToast(context, "删除成功！");

        ArtCircleEventBusBean circleEventBusBean = new ArtCircleEventBusBean();
        circleEventBusBean.tag = "del_circle_detail_success";
        circleEventBusBean.typeId = bean.dynamic_id;
        EventBus.getDefault().post(circleEventBusBean);
        finish();
    }

    /**
     * Sets the shared static flag before the base class resumes.
     */
    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    /**
     * Clears the flag, closes the comment dialog and calls the static
     * JCVideoPlayer.releaseAllVideos before the base teardown.
     */
    @Override
    protected void onDestroy() {
        isForeground = false;
        if (null != evaluateDialog) {
            evaluateDialog.dismiss();
        }

        JCVideoPlayer.releaseAllVideos();

        super.onDestroy();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 初始化提交评论的接口
     */
    private void getPresent() {
        // Reads the pager's first page. When it exists, takes its comment presenter and registers
        // this activity for count changes.
        circleEvaluatePage = evaluatePageAdapter.pageList.get(0);

        if(circleEvaluatePage!=null){
            evaluatePresent = circleEvaluatePage.getEvaluateListPage().getEvaluatePresent();
            circleEvaluatePage.getEvaluateListPage().setListener(this);
        }
    }

    /**
     * 回复消息的眼数
     * @param reply_num
     */
    @Subscribe
    public void onEventMainThread(ReplyEventBusBeen reply_num) {
            // Sets the reply count on the comment that the first page marks as current, then
            // redraws the list.
            if (circleEvaluatePage != null) {
                circleEvaluatePage.getEvaluateListPage().getCurCommentInfo().reply_num = reply_num.getCommentNum();
                circleEvaluatePage.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
            }
    }

    /**
     *评论删除成功的返回
     * @param delComment
     */
    @Subscribe
    public void onEventMainThread(String delComment) {
        // Handles two kinds of string events. Deleting a comment removes the page's current
        // comment from its list, matched by equals, and lowers the count. Login or logout reloads
        // the whole detail, which runs setData again and rebuilds the pager. Both need
        // circleEvaluatePage to be set.
        if (circleEvaluatePage != null) {
            if (delComment.equals("del_comment_success")) {
                CommentInfo delInfo = circleEvaluatePage.getEvaluateListPage().getCurCommentInfo();
                List<CommentInfo> commentInfos = circleEvaluatePage.getEvaluateListPage().getCommentInfos();
                if (commentInfos.contains(delInfo)) {
                    commentInfos.remove(delInfo);
                    // The count drops by one only when the current comment was found in the list.
                    // Example: 12 becomes 11, shown as "11" in the header and "(11条)" on the page.
                    int commentCount = circleEvaluatePage.getEvaluateListPage().getEveluateCount()-1;
                    art_circle_header_comment_num.setText(String.valueOf(commentCount));
                    circleEvaluatePage.getEvaluateListPage().setEveluateCount(commentCount);
                    circleEvaluatePage.getEvaluateListPage().getTvCommentNum().setText("(" + commentCount + "条)");
                    circleEvaluatePage.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
                }
            }

        }

        //登录或退出之后重新刷新界面
        if(circleEvaluatePage!=null){
            if (delComment.equals("login_success") || delComment.equals("user_logout")){
                circleDetailPresent.getICircleDetail(dynamic_id, String.valueOf(page));
                circleEvaluatePage.getEvaluateListPage().getEvaluateAdapter().notifyDataSetChanged();
            }
        }
    }

}
