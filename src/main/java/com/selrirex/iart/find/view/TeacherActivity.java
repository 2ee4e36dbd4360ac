/*
 * Shows a teacher's profile page: header details, a tabbed pager of sub-pages, and buttons to
 * share, collect, call, message or write a comment. initData reads the teacher id and an is-my
 * flag from the launching intent and asks AgencyDetailPresent for the teacher's details.
 * showSuccess fills the header from the parsed response, keeps the returned record and agency id,
 * and only then builds the tabs. Collect and cancel requests go through CommonPresent, and its
 * success callback flips is_collect and the icon. EventBus events either reload the page for a new
 * numeric id or prepend a new evaluation to tab 3's list.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.find.model.EvaluateBean;
import com.selrirex.iart.find.model.TeacherAndStudent;
import com.selrirex.iart.find.model.TeacherResponse;
import com.selrirex.iart.find.present.AgencyDetailPresent;
import com.selrirex.iart.find.present.CommonPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.Item_Text;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:教师首页
 */
public class TeacherActivity extends BaseActivity  implements CommonBeanView,CommonView{
    /**
     * Key for the teacher id extra. The id it carries is sent with every detail request and handed
     * to the pager adapter.
     */
    public static final String TEACHER_ID="teacher_id";//老师ID
    /**
     * Key for a boolean extra. When true, initData hides the bottom action bar and shows the
     * findTeacherMy row instead.
     */
    public static final String IS_MY="is_my";//是否是老师本人进来的


    @Bind(R.id.teacher_header_avatar)
    ImageView teacherHeaderAvatar;
    @Bind(R.id.teacher_header_name)
    TextView  teacherHeaderName;
    @Bind(R.id.teacher_header_agency)
    TextView  teacherHeaderAgency;
    @Bind(R.id.teacher_header_major)
    TextView  teacherHeaderMajor;
    @Bind(R.id.teacher_header_teaching_time)
    TextView  teacherHeaderTeachingTime;
    @Bind(R.id.teacher_header_address)
    TextView  teacherHeaderAddress;
    @Bind(R.id.teacher_header_itemtext)
    Item_Text teacherHeaderItemtext;
    @Bind(R.id.teacher_slide_tab)
    SlidingTabLayout teacherSlideTab;
    @Bind(R.id.teacher_viewpager)
    ViewPager        teacherViewpager;
    @Bind(R.id.teacher_scrollable_layout)
    ScrollableLayout teacherScrollableLayout;
    @Bind(R.id.find_main_collect)
    ImageView findMainCollect;
    @Bind(R.id.find_main_phone)
    ImageView findMainPhone;
    @Bind(R.id.find_main_msg)
    ImageView findMainMsg;
    @Bind(R.id.teacher_bind_agency_name)
    TextView teacherBindAgencyName;
    @Bind(R.id.teacher_agency_relative)
    RelativeLayout  teacher_agency_relative;

    @Bind(R.id.find_teacher_my)
    LinearLayout     findTeacherMy;
    @Bind(R.id.find_teacher_write_comment)
    ImageView        findTeacherWriteComment;
    @Bind(R.id.teacher_v)
    ImageView        teacherV;
    @Bind(R.id.teacher_main_top)
    CommonTitle      teacherMainTop;
    @Bind(R.id.teacher_main_bottom)
    LinearLayout     llBottom;

    /**
     * Tab titles from the teacher_tab string array, filled in initTabList.
     */
    private List<String>    titleList;
    /**
     * Title-bar views looked up by id in initView, not bound by the ViewBinder.
     */
    private ImageView    left_res     =null;
    private TextView     center_txt   =null;
    private ImageView    right_res    =null;
    private AgencyDetailPresent agencyDetailPresent=null;

    /**
     * Stays null if the intent has no TEACHER_ID extra, and is still passed to getTeacherDetail in
     * that case.
     */
    private String     teacher_id=null;
    private boolean is_my=false;

    private TeacherPageAdapter teacherPageAdapter=null;

    /**
     * Copied from the loaded record's agency_id in showSuccess. It is null until the first
     * successful load.
     */
    private String bind_agency_id=null;
    /**
     * The most recently loaded teacher record. Click branches that read its fields check it for
     * null first and show a toast instead.
     */
    private TeacherAndStudent teacherAndStudent=null;
    private CommonPresent      commonPresent=null;

    /**
     * Index of the visible tab, updated by both the tab listener and the page listener. The
     * EvaluateBean handler reads it.
     */
    private int current_page=0;

    @Override
    public void initView() {
        left_res   = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        right_res  = (ImageView) findViewById(R.id.right_res);
        right_res.setOnClickListener(this);
        teacher_agency_relative.setOnClickListener(this);
        findMainCollect.setOnClickListener(this);
        findMainMsg.setOnClickListener(this);
        findMainPhone.setOnClickListener(this);
        findTeacherMy.setOnClickListener(this);
        findTeacherWriteComment.setOnClickListener(this);
        teacherHeaderMajor.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent != null && intent.hasExtra(TEACHER_ID)){
            teacher_id=intent.getStringExtra(TEACHER_ID);
        }
        if(intent != null  && intent.hasExtra(IS_MY)){
            is_my=intent.getBooleanExtra(IS_MY, false);
            // A teacher viewing their own page gets the findTeacherMy row in place of the collect,
            // call and message bar.
            if(is_my){
                llBottom.setVisibility(View.GONE);
                findTeacherMy.setVisibility(View.VISIBLE);
            }
        }
        agencyDetailPresent=new AgencyDetailPresent(context, this);
        agencyDetailPresent.getTeacherDetail("2", teacher_id);
        commonPresent      =new CommonPresent(context, this);
    }

    /**
     * Called from showSuccess, so it runs again after each successful reload. Each run installs a
     * new adapter built with the current teacher_id and bind_agency_id.
     */
    private void initTabList(){
        titleList = Arrays.asList(getResources().getStringArray(R.array.teacher_tab));
        teacherPageAdapter=new TeacherPageAdapter(this,teacherScrollableLayout, titleList,teacher_id,bind_agency_id);
        teacherViewpager.setAdapter(teacherPageAdapter);
        // One fifth of the value px2dip returns for the screen width. For example, 360 gives 72
        // for both the tab width and the indicator width.
        int width=DensityUtil.px2dip(DensityUtil.getScreenWidth())/5;
        teacherSlideTab.setTabWidth(width);
        teacherSlideTab.setIndicatorWidth(width);
        teacherSlideTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // pageList is indexed by tab position. Pointing the ScrollableLayout at that page
                // ties header scrolling to whichever page is shown.
                teacherScrollableLayout.getHelper().setCurrentScrollableContainer(teacherPageAdapter.pageList.get(position));
                current_page=position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Old listeners are cleared before the tab strip is attached to the pager, and the page
        // listener is added after. This stops a rebuild from piling up listeners left from earlier
        // loads.
        teacherViewpager.clearOnPageChangeListeners();
        teacherSlideTab.setViewPager(teacherViewpager);
        teacherViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the tab listener's work for swipes, so the scroll container and
                // current_page stay correct however the page changes.
                teacherScrollableLayout.getHelper().setCurrentScrollableContainer(teacherPageAdapter.pageList.get(position));
                current_page=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the first tab after each rebuild.
        teacherViewpager.setCurrentItem(0);
    }

    @Override
    public void initLayoutResID() {
        layoutResID= R.layout.find_teacher_main_activity;
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()){
            case R.id.find_teacher_write_comment:
                Goto.toReleaseComment(context,"2",teacher_id);
                break;
            case R.id.left_res:
                finish();
                break;
            case R.id.right_res:
                if(teacherAndStudent == null){
                    T.showShort(context,"数据异常");
                    return;
                }
                // Sharing uses the loaded record's name, share URL and icon, which is why the
                // record must be present.
                ShareUtil.getInstance(context).builder(5, "找名师 就来iArt", teacherAndStudent.realname, teacherAndStudent.share_url, teacherAndStudent.icon_src).show();
                break;
            case R.id.find_main_collect:
                if(TextUtils.isEmpty(UserInfo.userId)){
                    Goto.toLoginActivity(context);
                    return;
                }
                if(teacherAndStudent == null){
                    T.showShort(context,"数据异常");
                    return;
                }
                // 0 sends a collect request and 1 sends a cancel request; any other value does
                // nothing. The local state only changes in showCommonSuccess.
                if(teacherAndStudent.is_collect == 0){
                    commonPresent.doCollect(String.valueOf(5), teacher_id);
                }else if(teacherAndStudent.is_collect == 1){
                    commonPresent.doCancelCollect(String.valueOf(5), teacher_id);
                }
                break;
            case R.id.find_main_phone:
                if(TextUtils.isEmpty(UserInfo.userId)){
                    Goto.toLoginActivity(context);
                    return;
                }
                if(teacherAndStudent == null){
                    T.showShort(context,"数据异常");
                    return;
                }
                Goto.toDialMobile(context,teacherAndStudent.mobile);
                break;
            case R.id.find_main_msg:
                if(TextUtils.isEmpty(UserInfo.userId)){
                    Goto.toLoginActivity(context);
                    return;
                }
                if(teacherAndStudent == null){
                    T.showShort(context,"数据异常");
                    return;
                }
                Goto.toMyConsultDetailActivity(context,"2",teacherAndStudent.realname, String.valueOf(teacher_id));
                break;
            case R.id.teacher_header_major:
                // Opens the full list only when there are more than three majors. With three or
                // fewer, tapping does nothing, because showSuccess already writes every major into
                // this text view.
                if(teacherAndStudent != null && teacherAndStudent.teach_majors != null && teacherAndStudent.teach_majors.size() > 3){
                    Goto.toMajorList(context,teacherAndStudent.teach_majors);
                }
                break;
            case R.id.find_teacher_my:
                // Writing a release needs a login but not a loaded record.
                if(TextUtils.isEmpty(UserInfo.userId)){
                    Goto.toLoginActivity(context);
                    return;
                }
                Goto.toReleaseActivity(context);
                break;
            case R.id.teacher_agency_relative:
                // Passes bind_agency_id, which stays null until a load succeeds.
                Goto.toAgencyDetail(context,bind_agency_id);
                break;
            default:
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

    @Override
    public void showSuccess(BaseResponseBean bean) {
        // If the parsed response or its info is null, the screen and the stored record are left
        // unchanged.
        TeacherResponse teacherResponse = bean.parseObject(TeacherResponse.class);
        if(teacherResponse != null){
            teacherAndStudent = teacherResponse.info;
            if(teacherAndStudent != null){
                center_txt.setText(teacherAndStudent.realname);

                bind_agency_id=teacherAndStudent.agency_id;
                ImageLoaderUtil.displayImageCircle(teacherHeaderAvatar, teacherAndStudent.icon_src);
                // Shows the name and sex joined by " | ".
                teacherHeaderName.setText(teacherAndStudent.realname+" | "+teacherAndStudent.sex);
                if(teacherAndStudent.is_v == 1){
                   teacherV.setVisibility(View.VISIBLE);
                }else{
                    teacherV.setVisibility(View.INVISIBLE);
                }
                teacherHeaderAgency.setText(teacherAndStudent.agency_name);
                List<AgencyMajor> majorList = teacherAndStudent.teach_majors;
                StringBuilder sb = new StringBuilder();
                // Each major is followed by a space. For example, Piano and Violin give "Piano
                // Violin " with a trailing space, and an empty or null list gives an empty string.
                if(majorList != null && majorList.size() >0){
                    for (AgencyMajor agencyMajor : majorList){
                        sb.append(agencyMajor.major).append(" ");
                    }
                }
                teacherHeaderMajor.setText(sb.toString());
                // Teaching age with the year unit appended, so 5 is shown as 5 followed by that
                // unit.
                teacherHeaderTeachingTime.setText(teacherAndStudent.teach_age+"年");
                teacherHeaderAddress.setText(teacherAndStudent.agency_address);
                teacherBindAgencyName.setText(teacherAndStudent.agency_name);
                teacherHeaderItemtext.setText(teacherAndStudent.intro,teacherAndStudent.realname,teacherAndStudent.intro_html);
                // The agency row is hidden when there is no agency name and shown otherwise.
                if(teacherAndStudent.agency_name.equals("")){
                    teacher_agency_relative.setVisibility(View.GONE);
                }else{
                    teacher_agency_relative.setVisibility(View.VISIBLE);
                }
                // The icon follows is_collect. A value other than 0 or 1 leaves the current icon
                // in place.
                if(teacherAndStudent.is_collect == 0){
                    findMainCollect.setImageResource(R.mipmap.zx_hd_sc);
                }else if(teacherAndStudent.is_collect == 1){
                    findMainCollect.setImageResource(R.mipmap.zx_hd_sc_hover);
                }
                // The tabs are built only after the record arrives, because the adapter needs
                // bind_agency_id from it.
                initTabList();
            }
        }
    }

    @Override
    public void showFailedError(String error) {
        // Shows the presenter's error text as a short toast.
        T.showShort(context,error);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Subscribe
    public void  onEventMainThread(String teacher_id){
        if(!TextUtils.isDigitsOnly(teacher_id)) return;
        this.teacher_id=teacher_id;
        agencyDetailPresent.getTeacherDetail("2",teacher_id);
    }

    @Subscribe
    public void  onEventMainThread(EvaluateBean  evaluateBean){
        if(current_page == 3){
            TeacherPage teacherPage = teacherPageAdapter.pageList.get(current_page);
            if(teacherPage != null && teacherPage.agencyEvaluate != null && teacherPage.agencyEvaluate.list != null && teacherPage.agencyEvaluate.adapter != null){
                teacherPage.agencyEvaluate.list.add(0, evaluateBean);
                teacherPage.agencyEvaluate.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void showCommonSuccess(BaseResponseBean bean) {
        T.showShort(context,bean.getMessage());
        if(teacherAndStudent.is_collect == 0){
            teacherAndStudent.is_collect = 1;
            findMainCollect.setImageResource(R.mipmap.zx_hd_sc_hover);
        }else if(teacherAndStudent.is_collect == 1){
            teacherAndStudent.is_collect = 0;
            findMainCollect.setImageResource(R.mipmap.zx_hd_sc);
        }
    }

    @Override
    public void showCommonLoading() {
        showProgress();
    }

    @Override
    public void hideCommonLoading() {
        hideLoading();
    }
}
