/*
 * Shows one course's detail screen, including its banner, summary text, collect state, action
 * buttons and a tabbed pager. initData reads the course id from the launching intent and asks
 * CourseDetailPresent for the detail. The answer reaches showSuccess, which parses it into
 * courseBean, fills the views in setData and builds the pager in initTabList. The click handlers
 * act on courseBean, and collect or cancel-collect goes through CommonPresent, whose
 * showCommonSuccess flips is_collect locally. Tab clicks and page swipes both keep current_page
 * and the ScrollableLayout's current container in step, and a "course_comment_ok" String event
 * switches to or reloads the third tab.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.banner.SimpleImageBanner;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.find.model.CourseDetailBean;
import com.selrirex.iart.find.present.CommonPresent;
import com.selrirex.iart.find.present.CourseDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.DataProvider;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PermissUtil;
import com.selrirex.iart.utils.ShareUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 课程主界面
 * @fields  banners:顶部BANNER图片
 */
public class CourseActivity extends BaseActivity implements CommonBeanView ,CommonView ,AdapterView.OnItemClickListener{
    /**
     * Intent extra key holding the course id as a String; without it initData finishes the
     * activity.
     */
    public static final String CLASS_ID="class_id";
    /**通过该参数给该课程详情页的实例赋值*/
    public static CourseActivity intance;
    private String class_id=null;
    private CourseDetailPresent present=null;
    /**
     * Replaced by whatever parseObject returns in showSuccess, so it can become null; the click
     * handlers test for null before reading it.
     */
    private CourseDetailBean courseBean=null;
    private CommonPresent commonPresent=null;
    /**
     * Index of the visible tab, written by both the tab listener and the page listener and read by
     * onEventMainThread.
     */
    private int current_page=0;
    @Bind(R.id.course_main_top)
    CommonTitle courseMainTop;
    @Bind(R.id.find_course_title)
    TextView findCourseTitle;
    @Bind(R.id.find_course_type)
    TextView findCourseType;
    @Bind(R.id.find_course_price)
    TextView findCoursePrice;
    @Bind(R.id.find_course_process)
    TextView findCourseProcess;
    @Bind(R.id.find_course_consult)
    RelativeLayout findCourseConsult;
    @Bind(R.id.find_course_collect)
    RelativeLayout findCourseCollect;
    @Bind(R.id.find_course_phone_consult)
    RelativeLayout findCoursePhoneConsult;
    @Bind(R.id.find_course_course_lesson_registration)
    RelativeLayout findCourseCourseLessonRegistration;
    @Bind(R.id.find_course_collect_img)
    ImageView findCourseCollectImg;
    @Bind(R.id.course_collect_txt)
    TextView courseCollectTxt;
    @Bind(R.id.find_course_meet_consult)
    RelativeLayout meetCourse;
    @Bind(R.id.course_viewpager)
    ViewPager courseViewpager;
    @Bind(R.id.course_slide_tab)
    SlidingTabLayout courseSlideTab;
    @Bind(R.id.course_scrollable_layout)
    ScrollableLayout courseScrollableLayout;
    private SimpleImageBanner sibTheMostComlexUsage;
    /**
     * Created once in initView and cleared and refilled by setData on each response.
     */
    private List<String> banners;
    @Override
    public void initLayoutResID() {
        layoutResID=R.layout.find_course_activity;
    }

    @Override
    public void initView() {
        // Static pointer to the most recently initialised instance. onDestroy clears it when it
        // still points at this instance.
        intance=this;
        courseMainTop.getLeftRes().setOnClickListener(this);
        courseMainTop.getRightRes().setOnClickListener(this);
        findCourseCourseLessonRegistration.setOnClickListener(this);
        // Users whose UserInfo.type is "3" get no registration button and a recoloured phone
        // button; setData applies the same rule again after the data loads.
        if("3".equals(UserInfo.type)){
            findCourseCourseLessonRegistration.setVisibility(View.GONE);
            findCoursePhoneConsult.setBackgroundResource(R.color.orange_fb9f16);
        }else {
            findCourseCourseLessonRegistration.setVisibility(View.VISIBLE);
        }
        findCourseConsult.setOnClickListener(this);
        findCourseCollect.setOnClickListener(this);
        findCoursePhoneConsult.setOnClickListener(this);
        meetCourse.setOnClickListener(this);
        banners=new ArrayList<>();
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        // With no id there is nothing to request, so the screen shows a toast, finishes, and
        // returns before any presenter is created.
        if(intent!=null && intent.hasExtra(CLASS_ID)){
            class_id=intent.getStringExtra(CLASS_ID);
        }else {
            T.showShort(context,"课程ID丢失");
            finish();
            return;
        }
        present=new CourseDetailPresent(context,this);
        present.getCourseDetail(class_id);
        commonPresent=new CommonPresent(context,this);
        // Placeholder bean used until showSuccess stores the parsed detail.
        courseBean=new CourseDetailBean();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()){
            case R.id.left_res:
                finish();
                break;
            /**分享*/
            case R.id.right_res:
                // Sharing needs at least one photo URL, and the first one becomes the share image.
                if(courseBean!=null && courseBean.photo_urls!=null && !courseBean.photo_urls.isEmpty()){
                    ShareUtil.getInstance(context).builder(12,
                            "找艺术培训课程 就来iArt",courseBean.title,courseBean.share_url,
                            courseBean.photo_urls.get(0)).show();
                }else{
                    T.showShort(context,"数据异常");
                }
                break;
            /**收藏课程*/
            case R.id.find_course_collect:
                // A user with no userId is sent to login. Otherwise is_collect 0 sends a collect
                // request and 1 sends a cancel; any other value sends nothing.
                if(TextUtils.isEmpty(UserInfo.userId)){
                    Goto.toLoginActivity(context);
                }else if(courseBean!=null){
                    if(courseBean.is_collect==0){
                        commonPresent.doCollect(String.valueOf(12),String.valueOf(courseBean.class_id));
                    }else if(courseBean.is_collect==1){
                        commonPresent.doCancelCollect(String.valueOf(12),String.valueOf(courseBean.class_id));
                    }
                }
                break;
            /**拨打厂商电话*/
            case R.id.find_course_phone_consult:
                // The phone, meet and registration actions run only when
                // PermissUtil.isOperation(context) returns true and a bean is present.
                if(PermissUtil.isOperation(context) && courseBean!=null){
                    Goto.toDialMobile(context,courseBean.mobile);
                }

                break;
            /**预约见面课*/
            case R.id.find_course_meet_consult:
                if(PermissUtil.isOperation(context) && courseBean!=null){
                    Goto.toCourseMeet(context,courseBean);
                }
                break;
            /**立即报名*/
            case R.id.find_course_course_lesson_registration:
                if(PermissUtil.isOperation(context) && courseBean!=null){
                    Goto.toCourseCertify(context,courseBean);
                }
                break;
            /**咨询*/
            case R.id.find_course_consult:
                if(TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                }else if(courseBean!=null){
                    Goto.toMyConsultDetailActivity(context,"3", courseBean.agency_name, courseBean.agency_id);
                }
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
        // Guards against a response that arrives after finish() from touching views or rebuilding
        // the pager.
        if(!isFinishing()){
            courseBean=bean.parseObject(CourseDetailBean.class);
            if(courseBean!=null){
                setData();
                initTabList();
            }else {
                // A null parse result leaves the screen unfilled and no tabs are built.
                T.showShort(context,"数据解析异常");
            }

        }
    }

    private CoursePageAdapter coursePageAdapter;
    private List<String> titleList;
    private void initTabList() {
        // Runs on each successful response, building a new adapter from the
        // R.array.teacher_tab_new titles and the current bean.
        titleList= Arrays.asList(getResources().getStringArray(R.array.teacher_tab_new));
        coursePageAdapter=new CoursePageAdapter(this,courseScrollableLayout,titleList,class_id,courseBean);
        courseViewpager.setAdapter(coursePageAdapter);
        // The screen width is passed through DensityUtil.px2dip and divided by 3 with integer
        // division. If px2dip gives 360, for example, each tab and its indicator are 120 wide.
        int width=DensityUtil.px2dip(DensityUtil.getScreenWidth())/3;
        courseSlideTab.setTabWidth(width);
        courseSlideTab.setIndicatorWidth(width);
        courseSlideTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The same update appears in onPageSelected because a tab click and a swipe come
                // through different callbacks; both must point the scroll helper at the shown
                // page's container.
                courseScrollableLayout.getHelper().setCurrentScrollableContainer(coursePageAdapter.pageList.get(position));
                current_page=position;
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        courseSlideTab.setViewPager(courseViewpager);
        courseViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                courseScrollableLayout.getHelper().setCurrentScrollableContainer(coursePageAdapter.pageList.get(position));
                current_page=position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts the pager on the first page.
        courseViewpager.setCurrentItem(0);
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    private void setData() {
        // The banner is looked up here rather than bound, then sized to the full screen width and
        // half of it in height. For example, a width of 1080 gives a 1080×540 banner.
        sibTheMostComlexUsage = (SimpleImageBanner) findViewById(R.id.sib_the_most_comlex_usage);
        int itemWidth_1 = DensityUtil.getScreenWidth();
        int itemHeight_1 = itemWidth_1 / 2;
        FrameLayout.LayoutParams mParam = new FrameLayout.LayoutParams(itemWidth_1, itemHeight_1);
        sibTheMostComlexUsage.setLayoutParams(mParam);
        // The banner is filled only when there is at least one photo URL; otherwise it keeps its
        // previous content.
        if (courseBean.photo_urls != null&&courseBean.photo_urls.size()>0&&sibTheMostComlexUsage != null) {
            banners.clear();
            banners.addAll(courseBean.photo_urls);
            DataProvider.initAdvertisementForStrings(sibTheMostComlexUsage,banners,itemHeight_1,itemWidth_1);
        }
        findCourseTitle.setText(courseBean.title);
        findCourseType.setText(courseBean.type_name);
        findCoursePrice.setText(courseBean.price);
        findCourseProcess.setText( courseBean.study_period_name);
        // The meet button is made visible when try_num > 0, or when is_try_full == 1 and try_num
        // == 0; in all other cases its visibility is left as it was.
        if(courseBean.try_num>0){
            meetCourse.setVisibility(View.VISIBLE);
        }else if(courseBean.is_try_full==1 && courseBean.try_num==0){
            meetCourse.setVisibility(View.VISIBLE);
        }
        // is_collect 0 shows the not-collected icon and label, and 1 shows the collected ones;
        // other values leave both unchanged.
        if (courseBean.is_collect == 0) {
            findCourseCollectImg.setImageResource(R.mipmap.fx_kc_wsc);
            courseCollectTxt.setText("收藏");
            courseCollectTxt.setTextColor(Color.parseColor("#575757"));

        } else if(courseBean.is_collect==1){
            findCourseCollectImg.setImageResource(R.mipmap.fx_kc_ysc);
            courseCollectTxt.setText("已收藏");
            courseCollectTxt.setTextColor(Color.parseColor("#FB9F15"));
        }
        if("3".equals(UserInfo.type)){
            findCourseCourseLessonRegistration.setVisibility(View.GONE);
            findCoursePhoneConsult.setBackgroundResource(R.color.orange_fb9f16);
        }else {
            findCourseCourseLessonRegistration.setVisibility(View.VISIBLE);;
        }
    }

    @Override
    public void showCommonSuccess(BaseResponseBean bean) {
        if(!isFinishing()){
            T.showShort(context, bean.getMessage());
            if (courseBean.is_collect == 0) {
                courseBean.is_collect=1;
                findCourseCollectImg.setImageResource(R.mipmap.fx_kc_ysc);
                courseCollectTxt.setText("已收藏");
                courseCollectTxt.setTextColor(Color.parseColor("#FB9F15"));
            } else if(courseBean.is_collect==1){
                courseBean.is_collect=0;
                courseCollectTxt.setText("收藏");
                courseCollectTxt.setTextColor(Color.parseColor("#575757"));
                findCourseCollectImg.setImageResource(R.mipmap.fx_kc_wsc);
            }
        }
    }

    @Override
    public void showCommonLoading() {
        showLoading();
    }

    @Override
    public void hideCommonLoading() {
        hideLoading();
    }
    @Override
    protected boolean isUseEventBus() {
        return true;
    }
    @Subscribe
    public void onEventMainThread(String message) {
        /**评论成功后，刷新评论数据*/
        if(message.equals("course_comment_ok")){
            if(current_page!=2){
                courseViewpager.setCurrentItem(2);
            }else {
                courseBean.is_evaluate=1;
                CoursePageCopy coursePage=coursePageAdapter.pageList.get(current_page);
                coursePage.courseEvaluate.getSeverData(false,true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static pointer only when it still refers to this instance, so destroying an
        // older instance cannot clear a newer one's reference.
        if (intance == this) {
            intance = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The clicked adapter item is cast to the model Class. A non-null item opens the detail
        // screen for its class_id, and a null item is ignored.
        com.selrirex.iart.find.model.Class aClass = (com.selrirex.iart.find.model.Class) adapterView.getAdapter().getItem(position);
        if (aClass != null) {
            Goto.toCourseDetail(context, aClass.class_id);
        }
    }
}
