/*
 * Shows one course order's details and offers actions on it: contact the agency, cancel, or pay.
 * initView creates the presenter and, if the launching Intent carries an "id" extra, requests that
 * order's detail. showSuccess parses the response into SignBean, and setData fills the views and
 * picks which rows and which bottom bar are visible from the order's state. SignBean is shared by
 * setData and the click handler: until it is set, every click except the back control is ignored.
 * Cancelling goes through a confirmation dialog to the presenter, and showDeleteSuccess then posts
 * an event and closes the screen.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.present.CourseDetailPresent;
import com.selrirex.iart.find.view.DeleteSuccessView;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.usercenter.model.MyCourseDetailInfo;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程订单详情
 * 功能简述：显示课程订单详情信息
 *
 */
public class CourseOrderDetailActivity extends BaseActivity implements CommonBeanView, DeleteSuccessView {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.find_order_state)
    TextView findOrderState;
    @Bind(R.id.find_order_num)
    TextView findOrderNum;
    @Bind(R.id.find_sign_up_student_name)
    TextView findSignUpStudentName;
    @Bind(R.id.et_sex)
    TextView etSex;
    @Bind(R.id.txt_birthday)
    TextView txtBirthday;
    @Bind(R.id.find_sign_up_student_phone)
    TextView findSignUpStudentPhone;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.txt_course_agency)
    TextView txtCourseAgency;
    @Bind(R.id.img_course_icon)
    ImageView imgCourseIcon;
    @Bind(R.id.txt_tag)
    TextView txtTag;
    @Bind(R.id.txt_course_title)
    TextView txtCourseTitle;
    @Bind(R.id.txt_course_num)
    TextView txtCourseNum;
    @Bind(R.id.txt_course_time)
    TextView txtCourseTime;
    @Bind(R.id.txt_course_day)
    TextView txtCourseDay;
    @Bind(R.id.txt_course_address)
    TextView txtCourseAddress;
    @Bind(R.id.txt_order_add_time)
    TextView txtOrderAddTime;
    @Bind(R.id.find_order_new_price)
    TextView findOrderNewPrice;
    @Bind(R.id.find_order_old_price)
    TextView findOrderOldPrice;
    @Bind(R.id.find_course_meet_consult)
    TextView findCourseMeetConsult;
    @Bind(R.id.find_course_course_lesson_registration)
    TextView findCourseCourseLessonRegistration;
    @Bind(R.id.find_order_start_date)
    TextView findOrderStartDate;
    @Bind(R.id.rl_star_date)
    RelativeLayout rl_star_date;
    @Bind(R.id.rl_price)
    RelativeLayout rl_price;
    @Bind(R.id.course_main_bottom)
    LinearLayout courseMainBottom;
    @Bind(R.id.course_main_bottom_pay)
    LinearLayout courseMainBottomPay;
    @Bind(R.id.find_course_consult)
    RelativeLayout findCourseConsult;
    @Bind(R.id.find_course_phone_consult)
    RelativeLayout findCoursePhoneConsult;
    @Bind(R.id.find_course_cancel)
    RelativeLayout findCourseCancel;
    @Bind(R.id.find_course_pay)
    RelativeLayout findCoursePay;
    @Bind(R.id.ll_note)
    LinearLayout llNote;
    @Bind(R.id.txt_note)
    TextView txtNote;

    /**
     * Null until showSuccess parses a response; a later response replaces it, and a failed parse
     * sets it back to null.
     */
    private MyCourseDetailInfo SignBean = null;
    /**
     * Created in initView and used both to load the detail and, from the cancel dialog, to cancel
     * the order, so initView must run before either happens.
     */
    private CourseDetailPresent present = null;

    @Override
    public void initLayoutResID() {
        // Sets the inherited layoutResID to the layout that holds every id bound above.
        layoutResID = R.layout.find_course_order_detail;
    }

    @Override
    public void initView() {
        // Must come before the detail request below and before any click can open the cancel
        // dialog, both of which use present.
        present = new CourseDetailPresent(this, this, this);
        // The activity itself is the listener, so taps on the title's left control reach
        // onClickListener.
        actionBar.getLeftRes().setOnClickListener(this);
        Intent intent = getIntent();
        // Without an "id" extra no request is made; the views keep their layout content and
        // SignBean stays null, so only the back control responds.
        if (intent != null && intent.hasExtra("id")) {
            String id = intent.getStringExtra("id");
            present.getMyCourseDetail("" + id);
        }
        findCourseMeetConsult.setOnClickListener(this);
        findCourseCourseLessonRegistration.setOnClickListener(this);
        findCourseCancel.setOnClickListener(this);
        findCoursePay.setOnClickListener(this);
        findCourseConsult.setOnClickListener(this);
        findCoursePhoneConsult.setOnClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        // Every branch except left_res reads SignBean, so these clicks are ignored until
        // showSuccess has stored a parsed order.
        if (v.getId() != R.id.left_res && SignBean == null) {
            return;
        }
        switch (v.getId()) {
            // The guards run in a fixed order: a missing agency_info shows a toast even for a
            // logged-out user, and only after that does an empty UserInfo.userId send the user to
            // login instead of dialling.
            case R.id.find_course_course_lesson_registration://点击拨号
                if (SignBean.agency_info == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (TextUtils.isEmpty(UserInfo.userId)) {
                   Goto.toLoginActivity(context);
                    return;
                }
                // Dials the agency hotline; find_course_phone_consult below does exactly the same.
                Goto.toDialMobile(context, SignBean.agency_info.hotline);
                break;
            case R.id.find_course_consult://在线咨询
                if (SignBean.agency_info == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (TextUtils.isEmpty(UserInfo.userId)) {
                Goto.toLoginActivity(context);
                    return;
                }
                // Opens the consult screen with the agency's name and user_id;
                // find_course_meet_consult below makes the same call.
                Goto.toMyConsultDetailActivity(context,"5", SignBean.agency_info.name, SignBean.agency_info.user_id);
                break;
            case R.id.find_course_phone_consult://拨号
                if (SignBean.agency_info == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                    return;
                }
                Goto.toDialMobile(context, SignBean.agency_info.hotline);
                break;
            case R.id.find_course_meet_consult://在线咨询按钮
                if (SignBean.agency_info == null) {
                    T.showShort(context, "数据异常");
                    return;
                }
                if (TextUtils.isEmpty(UserInfo.userId)) {
                    Goto.toLoginActivity(context);
                    return;
                }
                Goto.toMyConsultDetailActivity(context,"5",SignBean.agency_info.name, SignBean.agency_info.user_id);
                break;
            case R.id.find_course_cancel:
                // Only opens the confirmation dialog; no cancel request is sent unless the user
                // confirms.
                initDelDialog(SignBean.order_id);
                break;
            case R.id.find_course_pay://付款按钮
                // order_id is turned into a String by concatenation before it is passed on, and no
                // login check is made in this branch.
                Goto.toCoursePay(this, "" + SignBean.order_id,2);
                break;
            // This case is reached even while SignBean is null, because the guard above lets
            // left_res through.
            case R.id.left_res:
                finish();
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
        // parseObject maps the response body onto MyCourseDetailInfo; if it yields null, SignBean
        // becomes null and clicks are ignored again.
        SignBean = bean.parseObject(MyCourseDetailInfo.class);
        if (SignBean != null) {
            setData();
        } else {
            T.showShort(context, "数据解析异常");
        }
    }

    private void setData() {
        // student_info and class_info are required, while agency_info is optional (see the agency
        // name below); on this early return SignBean stays set, so the buttons still act on it
        // even though no view was filled.
        if (SignBean.student_info == null || SignBean.class_info == null) {
            T.showShort(context, "数据解析异常");
            return;
        }
        findOrderState.setText(SignBean.state_name);
        findOrderNum.setText(SignBean.apply_no);
        // Only states 7, 8 and 9 make the start-date row visible; for any other state this code
        // leaves the row as the layout set it.
        if (SignBean.state == 7 || SignBean.state == 8 || SignBean.state == 9) {
            rl_star_date.setVisibility(View.VISIBLE);
            findOrderStartDate.setText(SignBean.start_date);
        }
        // The two bottom bars are exclusive: state 1 shows courseMainBottomPay, every other state
        // shows courseMainBottom.
        if (SignBean.state == 1) {
            courseMainBottom.setVisibility(View.GONE);
            courseMainBottomPay.setVisibility(View.VISIBLE);
        } else {
            courseMainBottom.setVisibility(View.VISIBLE);
            courseMainBottomPay.setVisibility(View.GONE);
        }

        // An empty or missing note hides the row.
        if(TextUtils.isEmpty(SignBean.note)){
            llNote.setVisibility(View.GONE);
        }
        else{
            llNote.setVisibility(View.VISIBLE);
            txtNote.setText("备注："+SignBean.note);
        }
        findSignUpStudentName.setText(SignBean.student_info.realname);
        etSex.setText(SignBean.student_info.sex_name);
        txtBirthday.setText(SignBean.student_info.birthday);
        findSignUpStudentPhone.setText(SignBean.student_info.mobile);

        // A missing agency_info leaves the agency text empty rather than stopping the fill.
        txtCourseAgency.setText(SignBean.agency_info == null ? "" : SignBean.agency_info.name);
        ImageLoaderUtil.displayImageEmptyBg(this, imgCourseIcon, SignBean.class_info.cover_url);
        txtCourseTitle.setText(SignBean.class_info.title);
        txtTag.setText(SignBean.class_info.type_name);

        txtCourseNum.setText("课时数量：" + SignBean.class_info.class_num);
        txtCourseTime.setText("课长：" + SignBean.class_info.class_time);
        txtCourseDay.setText("授课时间：" + SignBean.class_info.teach_time);
        // Area and address are joined with no separator, so area "A" and address "B" give a label
        // ending in "AB".
        txtCourseAddress.setText("上课地址：" + SignBean.class_info.area + SignBean.class_info.address);
        txtOrderAddTime.setText(SignBean.apply_date);
        // States 5 and 6 show no price.
        if ("".equals(SignBean.price) || SignBean.state == 5 || SignBean.state == 6) {
            rl_price.setVisibility(View.GONE);
        } else {
            rl_price.setVisibility(View.VISIBLE);
            findOrderNewPrice.setText("￥" + SignBean.price);
            findOrderOldPrice.setText("原价：￥" + SignBean.old_price);
            // Strike-through is added to the paint's existing flags.
            findOrderOldPrice.getPaint().setFlags(findOrderOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //中间划线
        }
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void showDeleteLoading() {
        // The screen stays open for the answer; showDeleteSuccess closes it.
        showProgress();
    }

    @Override
    public void hideDeleteLoading() {

    }

    /**
     * The String "enroll_course_success" goes to the default EventBus, so subscribers to String
     * events there receive it before this screen closes.
     */
    @Override
    public void showDeleteSuccess() {
        EventBus.getDefault().post("enroll_course_success");
        finish();
    }

    /**
     * 显示取消订单对话框
     */
    private void initDelDialog(final String course_apply_no) {
        // The parameter receives SignBean.order_id from the cancel click, so course_apply_no holds
        // an order id here.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否确认取消课程订单?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only on confirmation; the outcome comes back through the DeleteSuccessView
                // callbacks, and success closes the activity.
                present.cancelCourseOrder("" + course_apply_no);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing the dialog sends no request, and the order view stays as it was.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
