/*
 * Shows one class the user belongs to. It reads a class id from the launching intent, asks
 * CourseDetailPresent to fetch that class, and fills the screen from the parsed MyClassRoomInfo
 * when the presenter reports success. classRoomInfo is the shared state: it stays null until
 * showSuccess parses a response. Each data-dependent click handler checks it first, so a tap
 * before loading finishes shows a toast instead of acting. The buttons dial the agency, open a
 * consult thread or open the course detail page, and users with no userId are sent to login first.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.present.CourseDetailPresent;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.usercenter.model.MyClassRoomInfo;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class MyClassRoomActivity extends BaseActivity implements CommonBeanView {
    /**
     * Null until a successful response is parsed. The click handlers and setData read it.
     */
    private MyClassRoomInfo classRoomInfo = null;
    private CourseDetailPresent present = null;

    @Bind(R.id.img_class_icon)
    ImageView imgClassIcon;
    @Bind(R.id.find_agency_name)
    TextView findAgencyName;
    @Bind(R.id.find_course_type)
    TextView findCourseType;
    @Bind(R.id.txt_course_detail)
    TextView txtCourseDetail;
    @Bind(R.id.find_agency_class_name)
    TextView findAgencyClassName;
    @Bind(R.id.find_agency_class_teacher)
    TextView findAgencyClassTeacher;
    @Bind(R.id.class_student_num)
    TextView classStudentNum;
    @Bind(R.id.txt_agency_class_finish)
    TextView txtAgencyClassFinish;
    @Bind(R.id.txt_class_surplus)
    TextView txtClassSurplus;
    @Bind(R.id.find_course_address)
    TextView findCourseAddress;
    @Bind(R.id.find_course_next)
    TextView findCourseNext;
    @Bind(R.id.find_course_meet_consult)
    TextView findCourseMeetConsult;
    @Bind(R.id.find_course_course_lesson_registration)
    TextView findCourseCourseLessonRegistration;
    @Bind(R.id.course_main_bottom)
    LinearLayout courseMainBottom;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    public void initLayoutResID() {
        layoutResID = R.layout.find_course_class_detail;
    }

    public void initView() {
        // The activity is passed in twice: as the context, and as the CommonBeanView that receives
        // the loading, success and failure callbacks.
        present = new CourseDetailPresent(this, this);

        // All four clickable views go to onClickListener, which tells them apart by view id.
        actionBar.getLeftRes().setOnClickListener(this);
        txtCourseDetail.setOnClickListener(this);
        findCourseMeetConsult.setOnClickListener(this);
        findCourseCourseLessonRegistration.setOnClickListener(this);

        Intent it = getIntent();
        if (it != null) {
            // Without an "id" extra no request is sent, so showSuccess and setData never run and
            // the views keep their layout contents.
            if (it.hasExtra("id")) {
                String id = it.getStringExtra("id");
                present.myClassRoomInfo(id + "");
            }
        }
    }

    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.find_course_course_lesson_registration: {
                //约课试听 电话联系分校
                if (classRoomInfo == null || classRoomInfo.agency_info == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                // TextUtils.isEmpty is true for both null and "", so either value counts as logged
                // out.
                if (TextUtils.isEmpty(UserInfo.userId)) {//未登录
                    Goto.toLoginActivity(context);
                } else {
                    Goto.toDialMobile(context, classRoomInfo.agency_info.hotline);
                }
                break;
            }
            case R.id.find_course_meet_consult: {
                //约课咨询 进入私信详情
                if (classRoomInfo == null || classRoomInfo.agency_info == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (TextUtils.isEmpty(UserInfo.userId)) {//未登录
                    Goto.toLoginActivity(context);
                } else {
                    Goto.toMyConsultDetailActivity(context, "5", classRoomInfo.agency_info.name, classRoomInfo.agency_info.user_id);
                }
                break;
            }
            case R.id.txt_course_detail: {
                //查看课程详情
                if (classRoomInfo == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                // order_id is turned into text by appending it to an empty string before it is
                // passed on as the course id.
                Goto.toCourseDetaily(context, classRoomInfo.order_id + "");
                break;
            }
            case R.id.left_res:
                finish();
                break;
        }
    }


    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void showFailedError(String error) {

    }

    public void showSuccess(BaseResponseBean bean) {
        // The field is overwritten before the null check. A failed parse therefore discards any
        // earlier result and leaves the views as they were.
        classRoomInfo = bean.parseObject(MyClassRoomInfo.class);
        if (classRoomInfo != null) {
            setData();
        } else {
            T.showShort(context, "数据解析异常");
        }
    }

    private void setData() {
        ImageLoaderUtil.displayImageEmptyBg(this, imgClassIcon, classRoomInfo.agency_info.icon_src);
        // The bottom bar is made visible only here, after the data has been parsed.
        courseMainBottom.setVisibility(View.VISIBLE);

        findAgencyName.setText(classRoomInfo.agency_info.name);//机构名称
        findCourseType.setText(classRoomInfo.class_info.title);//课程类型
        findAgencyClassName.setText(classRoomInfo.name);//班级名称
        findAgencyClassTeacher.setText(classRoomInfo.teacher_name);//任课教师
        // The counts are appended to an empty string so setText gets text. TextView.setText given
        // a bare int would look it up as a string resource id.
        classStudentNum.setText(classRoomInfo.student_num + "");//班级人数
        txtAgencyClassFinish.setText(classRoomInfo.teached_num + "");//已开课数
        txtClassSurplus.setText(classRoomInfo.rest_class_num + "");//剩余课次
        // Area and address are joined with no separator. For example, "East District" and "12 Main
        // St" show as "East District12 Main St".
        findCourseAddress.setText(classRoomInfo.area + classRoomInfo.address);//上课地址
        findCourseNext.setText(classRoomInfo.next_teach_date);//下次上课时间
    }
}
