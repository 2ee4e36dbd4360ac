/*
 * Shows a member's profile page: a header with avatar, name, badge, location, follow and collect
 * buttons and follow/fan counts, above a pull-to-refresh list of that member's art circle posts.
 * initView builds the list and header, then initData reads the intent extras, creates the
 * presenters and adapter and requests page one. The presenters answer through the show and hide
 * methods, which fill the header and the list. circleInfoList is the adapter's own list, so every
 * change is made in place and followed by notifyDataSetChanged. Praise and delete results are
 * posted on EventBus, and events from other screens update the same list through
 * onEventMainThread.
 */
package com.selrirex.iart.find.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.adapter.ArtCircleListAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.model.ArtCircleEventBusBean;
import com.selrirex.iart.find.model.PeoplePageUserInfo;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.find.present.PeoplePagePresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.CircleInfo;
import com.selrirex.iart.model.info.PraiseInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.AttentionPresent;
import com.selrirex.iart.present.CollectPresent;
import com.selrirex.iart.present.PraisePresent;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.AttentionView;
import com.selrirex.iart.ui.view.CollectView;
import com.selrirex.iart.ui.view.PraiseView;
import com.selrirex.iart.usercenter.bean.AttentionInfo;
import com.selrirex.iart.usercenter.view.IDeleteDynamicView;
import com.selrirex.iart.utils.CollectUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.utils.wxpay.AttentionUtil;
import com.selrirex.iart.widget.ButtonAttention;
import com.selrirex.iart.widget.ButtonCollect;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PeoplePageActivity extends BaseActivity implements  CollectView,XListView.IXListViewListener, AdapterView.OnItemClickListener, IPeoplePageView,IDeleteDynamicView, AttentionView, ArtCircleListAdapter.DeleteClickListener,PraiseView {
    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;


    /**
     * Intent extra keys read in initData; a caller must supply both PEOPLE_ID and IS_MY, or all
     * three extras are ignored and the defaults stay.
     */
    public static String PEOPLE_ID = "people_id";
    public static String IS_MY = "is_my";
    public static String COME_MY_COLLECT = "come_where";


    /**
     * Whose page this is; sent with every list request and parsed as an int when a follow is
     * cancelled.
     */
    private String people_id = "";
    private boolean is_my = false;
    /**
     * Passed unchanged to every list request; null if the caller set the other two extras without
     * this one.
     */
    private String is_my_collect = "";



    private LinearLayout find_people_my,ll_collect_attention,ll_attention_num,ll_fans_num;
    private TextView people_header_address,people_header_name,people_introduction;
    private ButtonCollect people_header_collect;
    private ButtonAttention people_header_attention;
    private ImageView people_header_identity,people_header_avatar;
    private TextView tv_attention_num,tv_fans_num;


    private PeoplePagePresent getArtlistPresent;
    private AgencyDetailPresent deleteDynamicPresent;
    private CircleInfo currentInfo,delInfo;
    private PraisePresent praisePresent;


    private List<CircleInfo> circleInfoList = null;
    private ArtCircleListAdapter artCircleListAdapter = null;


    /**
     * Next page for load more; page 1 always comes from getArtCircleData, so paging starts at 2
     * and onRefresh resets it to 2.
     */
    private int curPage = 2;
    /**
     * Page count from the last first-page result; onLoadMore stops once curPage exceeds it.
     */
    private int maxPage = 0;
    private boolean isLoadMore = false;
    /**
     * Counts kept as the server's strings; exactly "0" keeps the matching list from opening.
     */
    private String attentionNum = "0";
    private String fansNum = "0";
    /**
     * Set by showPeopleInfo: member_id is the collect target and user_id the follow target; before
     * the profile arrives member_id is "0" and user_id is null.
     */
    private String member_id = "0";
    private String icon_src="";

    private AttentionPresent attentionPresent;
    private boolean isCollect = false;
    private boolean isAttention = false;
    private CollectPresent collectPresent;
    private String user_id;


    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.xlistview_title;
    }


    @Override
    public void initView() {
        initXListView();
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // The header views used below come from addHearder in initView, so they must exist before
        // this runs. Without both extras people_id stays empty and the header keeps its layout
        // visibility.
        if(intent!=null&&intent.hasExtra(IS_MY)&&intent.hasExtra(PEOPLE_ID)){
            is_my = intent.getBooleanExtra(IS_MY,false);
            people_id = intent.getStringExtra(PEOPLE_ID);
            is_my_collect = intent.getStringExtra(COME_MY_COLLECT);

            // The own page shows the publish entry and hides follow/collect; another user's page
            // hides the publish entry, and setAttentionState later shows follow/collect once the
            // profile or a follow result arrives.
            if (is_my){
                find_people_my.setVisibility(View.VISIBLE);
                ll_collect_attention.setVisibility(View.GONE);
                actionBar.setCenterText("我的主页");
            }else{
                find_people_my.setVisibility(View.GONE);
                actionBar.setCenterText("Ta的主页");
            }

        }

        collectPresent = new CollectPresent(this,context);
        getArtlistPresent = new PeoplePagePresent(this, context);
        deleteDynamicPresent = new AgencyDetailPresent(context,this);
        attentionPresent = new AttentionPresent(this,this);
        // The adapter holds this same list instance, so later updates mutate it instead of
        // replacing it; a new list would leave the adapter showing stale rows.
        circleInfoList = new ArrayList<>();
        praisePresent = new PraisePresent(this,this);
        artCircleListAdapter = new ArtCircleListAdapter(context,circleInfoList,praisePresent,this,"PEOPLE_ACTIVITY");
        listview.setAdapter(artCircleListAdapter);

        // First load asks for page "1" with isLoadMore false.
        getArtCircleData();


    }

    private void initXListView() {
        actionBar.getLeftRes().setOnClickListener(this);
        // Load more stays off until a first page reports more than one page or a refresh turns it
        // on.
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(true);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);

        // Headers go in before initData calls setAdapter, since older ListView versions reject
        // headers added after an adapter is set.
        addHearder();

    }

    private void addHearder() {
        // Inflated with a null parent, so the root's layout params in the header layout are
        // ignored.
        View header = LayoutInflater.from(context).inflate(R.layout.people_page_activity, null);

        people_introduction = (TextView) header.findViewById(R.id.people_introduction);
        people_header_identity = (ImageView) header.findViewById(R.id.people_header_identity);
        people_header_avatar= (ImageView) header.findViewById(R.id.people_header_avatar);
        people_header_collect = (ButtonCollect) header.findViewById(R.id.people_header_collect);
        people_header_name = (TextView) header.findViewById(R.id.people_header_name);
        people_header_attention = (ButtonAttention) header.findViewById(R.id.people_header_attention);
        people_header_address = (TextView) header.findViewById(R.id.people_header_address);

        find_people_my = (LinearLayout) header.findViewById(R.id.find_people_my);
        ll_collect_attention = (LinearLayout) header.findViewById(R.id.ll_collect_attention);

        ll_attention_num = (LinearLayout) header.findViewById(R.id.ll_attention_num);
        ll_fans_num = (LinearLayout) header.findViewById(R.id.ll_fans_num);

        tv_attention_num = (TextView) header.findViewById(R.id.tv_attention_num);
        tv_fans_num = (TextView) header.findViewById(R.id.tv_fans_num);



        // The header takes adapter position 0, so list item clicks are shifted by one; onItemClick
        // resolves positions through the wrapping adapter.
        listview.addHeaderView(header);

        people_header_avatar.setOnClickListener(this);
        ll_attention_num.setOnClickListener(this);
        ll_fans_num.setOnClickListener(this);
        people_header_collect.setOnClickListener(this);
        people_header_attention.setOnClickListener(this);
        find_people_my.setOnClickListener(this);
    }


    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.people_header_avatar:
                // Preview opens only after showPeopleInfo has stored a non-empty avatar url.
                if (!TextUtils.isEmpty(icon_src)){
                    Goto.toPictuerPreview(this,icon_src,true);
                }
                break;
            case R.id.find_people_my:
                // Publishing needs a logged-in user; an empty static UserInfo.userId sends the
                // user to login instead.
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                } else {
                    Goto.toReleaseActivity(context);
                }
                break;
            case R.id.left_res:
                onBackPressed();
                break;
            case R.id.ll_attention_num:
                // A count of "0" means there is no list to open; is_my is passed so the next
                // screen knows whose list it is.
                if(!attentionNum.equals("0")){
                    Goto.toMyAttentionActivity(this,people_id,is_my);
                }
                break;
            case R.id.ll_fans_num:
                if(!fansNum.equals("0")){
                    Goto.toMyFansListActivity(this,people_id,is_my);
                }
                break;
            case R.id.people_header_attention:
                // The current isAttention goes along with user_id; the result returns through
                // showAttentionSuccess or showAttentionCancelSuccess, which update the flag and
                // button.
                if(PermissUtil.isOperation(this)){
                    AttentionUtil.getInstance(this,user_id,isAttention,attentionPresent).attention();
                }
                break;
            case R.id.people_header_collect:
                if(PermissUtil.isOperation(this)){
                    // member_id is whatever showPeopleInfo last stored, "0" before the profile
                    // loads; the result returns through showCollectSuccess or
                    // showCollectCancelSuccess.
                    CollectUtil.getInstance(this,11,member_id,isCollect,collectPresent).collect();
                }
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
        // Stops both pull indicators whichever one started the request; the null check covers a
        // callback arriving after the views are unbound.
        if (listview != null) {
            listview.stopRefresh();
            listview.stopLoadMore();
        }
    }


    @Override
    public void showAttentionSuccess(boolean is_attention) {
        this.isAttention = is_attention;
        setAttentionState();
    }

    @Override
    public void showAttentionCancelSuccess(boolean is_attention) {
        this.isAttention = is_attention;
        setAttentionState();

        // Broadcasts the unfollowed user's id so other screens can react; people_id must be
        // numeric here or parseInt throws NumberFormatException.
        AttentionInfo attentionInfo = new AttentionInfo();
        attentionInfo.user_id = Integer.parseInt(people_id);
        EventBus.getDefault().post(attentionInfo);
    }



    @Override
    public void showArtListSuccess(List<CircleInfo> circleInfoList, int max_page) {
        maxPage = max_page;
        // Load more is only switched on here, never off, so a single-page result leaves it as it
        // was.
        if (maxPage > 1) {
            listview.setPullLoadEnable(true);
        }
        // Clear then addAll replaces the rows while keeping the adapter's list reference.
        this.circleInfoList.clear();
        this.circleInfoList.addAll(circleInfoList);
        artCircleListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPeopleInfo(PeoplePageUserInfo peoplePageUserInfo) {
        // Stored for later follow/collect clicks and the avatar preview.
        member_id = peoplePageUserInfo.member_id;
        user_id = peoplePageUserInfo.user_id;
        icon_src = peoplePageUserInfo.icon_src;
        if(peoplePageUserInfo.one_intro!=null && !TextUtils.isEmpty(peoplePageUserInfo.one_intro)){
            people_introduction.setVisibility(View.VISIBLE);
            people_introduction.setText(peoplePageUserInfo.one_intro);
        }else{
            people_introduction.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(peoplePageUserInfo.nickname)){
            people_header_name.setVisibility(View.GONE);
        }else{
            people_header_name.setVisibility(View.VISIBLE);
        }
        // The name text is set even when hidden, so an empty nickname leaves a blank, hidden
        // label.
        people_header_name.setText(peoplePageUserInfo.nickname);

        ImageLoaderUtil.displayImageCircle(people_header_avatar,icon_src);


        Drawable drawable;
        // sex must be non-null or equals throws; any value other than the male marker gets the
        // women icon.
        if(peoplePageUserInfo.sex.equals("男")){
            drawable =ContextCompat.getDrawable(this,R.mipmap.man_icon);
        }else{
            drawable =ContextCompat.getDrawable(this,R.mipmap.women_icon);
        }
        // setCompoundDrawables draws with the given bounds, so without setBounds the icon would
        // have zero size.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        people_header_name.setCompoundDrawables(null,null,drawable,null);

        boolean is_v = false;
        if(peoplePageUserInfo.is_v ==1){
            is_v = true;
        }

        // Verified with identity 3 shows the level badge and removes the sex icon; other verified
        // users get the personal badge and keep the icon; unverified users get no badge.
        if(is_v&&peoplePageUserInfo.identity == 3){
            people_header_identity.setVisibility(View.VISIBLE);
            people_header_identity.setImageResource(R.mipmap.level);
            people_header_name.setCompoundDrawables(null,null,null,null);
        }else if(is_v){
            people_header_identity.setVisibility(View.VISIBLE);
            people_header_identity.setImageResource(R.mipmap.level_personal);
        }else {
            people_header_identity.setVisibility(View.GONE);
        }

        StringBuilder citySb = new StringBuilder();
        // Example: province "A" and city "B" give "A | B"; only one present gives that one alone;
        // both empty give an empty address.
        if(!TextUtils.isEmpty(peoplePageUserInfo.province)&&!TextUtils.isEmpty(peoplePageUserInfo.city)){
            citySb.append(peoplePageUserInfo.province).append(" | ").append(peoplePageUserInfo.city);
        }else if(!TextUtils.isEmpty(peoplePageUserInfo.province)&&TextUtils.isEmpty(peoplePageUserInfo.city)){
            citySb.append(peoplePageUserInfo.province);
        }else if(TextUtils.isEmpty(peoplePageUserInfo.province)&&!TextUtils.isEmpty(peoplePageUserInfo.city)) {
            citySb.append(peoplePageUserInfo.city);
        }
        people_header_address.setText(citySb.toString());
        // A flag of 1 means true and any other value false; setAttentionState also makes the
        // follow/collect row visible for other users.
        this.isCollect = peoplePageUserInfo.is_collect ==1;
        this.isAttention = peoplePageUserInfo.is_attention ==1;
        setCollentState();
        setAttentionState();

        // Kept for the "0" checks in onClickListener and shown as received.
        attentionNum = peoplePageUserInfo.attention;
        fansNum = peoplePageUserInfo.fans;
        tv_fans_num.setText(fansNum);
        tv_attention_num.setText(attentionNum);

    }

    @Override
    public void showArtListLoadMore(List<CircleInfo> circleInfoList) {
        // curPage advances only on success, so a failed load more retries the same page.
        curPage++;
        this.circleInfoList.addAll(circleInfoList);
        artCircleListAdapter.notifyDataSetChanged();

    }

    @Override
    public void showPraiseSuccess(String msg, boolean success, PraiseInfo data) {
        if(data!=null) {
            for (CircleInfo circleItem : circleInfoList) {
                // Only the first matching post not yet praised is updated; a repeat result for an
                // already praised post changes nothing and posts no event. The event lets other
                // screens update their count.
                if (circleItem.getDynamic_id().equals(String.valueOf(data.getTypeId())) && circleItem.getIs_praise() != 1) {
                    circleItem.setPraise_num(String.valueOf(data.praise_num));
                    circleItem.setIs_praise(1);
                    ArtCircleEventBusBean artCircleEventBusBean = new ArtCircleEventBusBean();
                    artCircleEventBusBean.tag = "praise_success";
                    artCircleEventBusBean.praiseNum = String.valueOf(data.praise_num);
                    artCircleEventBusBean.typeId = String.valueOf(data.getTypeId());
                    EventBus.getDefault().post(artCircleEventBusBean);
                    break;
                }
            }
            // Runs even when no post matched.
            artCircleListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPraiseCancelSuccess(boolean success) {

    }

    @Override
    public void showDeleteSuccess() {
        T.showShort(this,"删除成功");
        // If the post already left the list, for example through a del_circle_detail_success
        // event, nothing is removed and no event is posted, though the toast still shows.
        if(circleInfoList.contains(delInfo)){
            circleInfoList.remove(delInfo);
            artCircleListAdapter.notifyDataSetChanged();
            ArtCircleEventBusBean artCircleEventBusBean = new ArtCircleEventBusBean();
            artCircleEventBusBean.tag = "del_circle_success";
            artCircleEventBusBean.typeId = delInfo.getDynamic_id();
            EventBus.getDefault().post(artCircleEventBusBean);
        }

    }

    @Override
    public void onRefresh() {
        // Re-enables load more and resets paging; showArtListSuccess then replaces the list with
        // page 1.
        listview.setPullLoadEnable(true);
        isLoadMore = false;
        curPage = 2;
        getArtCircleData();
    }

    @Override
    public void onLoadMore() {
        // Example: maxPage 3 and curPage 2 request page 2, then page 3, after which curPage is 4,
        // exceeds 3, and load more turns off with a toast.
        if (curPage > maxPage) {
            T.showShort(this,"已经没有更多信息了");
            listview.setPullLoadEnable(false);
        }
        else {
            isLoadMore =true;
            getArtlistPresent.getPeopleArtList(people_id, String.valueOf(curPage),"2",is_my_collect,isLoadMore);
        }
    }


    private void getArtCircleData() {
        getArtlistPresent.getPeopleArtList(people_id, "1","1",is_my_collect,isLoadMore);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // Through the wrapping adapter a header position yields null, since the header was added
         // without data, so header clicks fall through the null check.
         currentInfo = (CircleInfo) parent.getAdapter().getItem(position);
        if(currentInfo!=null){
            // Type 2 opens the video detail; any other type opens the picture detail.
            if(currentInfo.getDynamic_type() == 2){
                Goto.toArtCircleVideoDetail(context,currentInfo.getDynamic_id());
            }else{
                Goto.toArtCirclePicDetail(context,currentInfo.getDynamic_id());
            }
        }
    }



    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(ArtCircleEventBusBean artCircleEventBusBean){
        String tag = artCircleEventBusBean.tag;
        CircleInfo circleInfo = artCircleEventBusBean.circleInfo;
        String typeId = artCircleEventBusBean.typeId;
        if("add_circle_success".equals(tag)){
            if(circleInfo!=null){
                // A new post goes on top; under 20 items turns load more off, 20 or more turns it
                // on. Without a post attached the whole list is fetched again.
                circleInfoList.add(0,circleInfo);
                artCircleListAdapter.notifyDataSetChanged();
                if(circleInfoList.size()<20){
                    listview.setPullLoadEnable(false);
                }else{
                    listview.setPullLoadEnable(true);
                }
            }else{
                onRefresh();
            }

        }
        if("del_circle_detail_success".equals(tag)){
            if(!TextUtils.isEmpty(typeId)){
                // Removing inside the for-each is only possible because the loop breaks at once;
                // continuing would throw ConcurrentModificationException.
                for(CircleInfo delCicle:circleInfoList){
                    if(delCicle.getDynamic_id().equals(typeId)){
                        circleInfoList.remove(delCicle);
                        break;
                    }
                }


            }
            // Runs even when typeId is empty or nothing matched.
            artCircleListAdapter.notifyDataSetChanged();
        }

        if("praise_success".equals(tag)){
            if(!TextUtils.isEmpty(typeId)){
                for (CircleInfo itemCircleInfo : circleInfoList) {
                    if (itemCircleInfo.getDynamic_id().equals(typeId)) {
                        // indexOf returns the first equal element, the one the loop just matched,
                        // so both lines update itemCircleInfo.
                        circleInfoList.get(circleInfoList.indexOf(itemCircleInfo)).setPraise_num(artCircleEventBusBean.praiseNum);
                        circleInfoList.get(circleInfoList.indexOf(itemCircleInfo)).setIs_praise(1);
                        break;
                    }
                }
                artCircleListAdapter.notifyDataSetChanged();
            }
        }


        if("commonts_success".equals(tag)){
            if(!TextUtils.isEmpty(typeId)){
                for (CircleInfo itemCircleInfo : circleInfoList) {
                    if (itemCircleInfo.getDynamic_id().equals(typeId)) {
                        // Only the comment count changes; an empty typeId skips both the search
                        // and the refresh.
                        circleInfoList.get(circleInfoList.indexOf(itemCircleInfo)).setComment_count(artCircleEventBusBean.commontsNum);
                        break;
                    }
                }
                artCircleListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any video started from a list item when the page is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void deleteClick(final CircleInfo circleInfo) {
        initDelDialog(circleInfo);
    }


    private void initDelDialog(final CircleInfo circleInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // delInfo is kept only on confirm so showDeleteSuccess knows which post to drop;
                // confirming again before the first result overwrites it.
                delInfo = circleInfo;
                deleteDynamicPresent.deleteDynamic(circleInfo.getDynamic_id());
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



    @Override
    public void showCollectLoading() {
        showProgress();
    }

    @Override
    public void hideCollectLoading() {
        // Reuses hideLoading, so ending a collect request also stops the list's pull indicators.
        hideLoading();
    }

    @Override
    public void showCollectSuccess(boolean iscollect) {
        this.isCollect = iscollect;
        setCollentState();
    }

    @Override
    public void showCollectCancelSuccess(boolean iscollect) {
        this.isCollect = iscollect;
        setCollentState();
    }


    private void setCollentState() {
        if(isCollect){
            people_header_collect.setText("已收藏");
            // Selected state follows the flag in both branches, so the button's selected styling
            // matches its text.
            people_header_collect.setSelected(isCollect);
        }else{
            people_header_collect.setText("收藏");
            people_header_collect.setSelected(isCollect);
        }
    }

    private void setAttentionState() {
        if(isAttention){
            people_header_attention.setText("已关注");
            people_header_attention.setSelected(isAttention);
        }else {
            people_header_attention.setText("关注");
            people_header_attention.setSelected(isAttention);
        }

        // Runs on every attention update, so the follow/collect row stays hidden on the own page
        // and shown on others.
        if (is_my){
            ll_collect_attention.setVisibility(View.GONE);
        }else{
            ll_collect_attention.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onBackPressed() {
        // When MainActivity is not in front, it is started first so leaving this page does not
        // leave the app with no main screen.
        if(!MainActivity.isForeground){
           Goto.toMainActivity(this);
        }
        finish();
        super.onBackPressed();
    }
}
