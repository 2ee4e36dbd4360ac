/*
 * Shows the details of one booked trial lesson. initView reads an "id" extra and asks
 * CourseDetailPresent for that record. The presenter answers through the CommonBeanView callbacks:
 * showLoading and hideLoading drive the progress indicator, and showSuccess parses the response
 * into a SignDetailBean. setData then fills the bound text views from that bean and from the
 * logged-in user's UserInfo values. It also builds an AddressBean from the student's location.
 */
package com.selrirex.iart.usercenter.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.SignDetailBean;
import com.selrirex.iart.find.present.CourseDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * 预约听课预约详情
 */
public class CourseMeetDetailActivity extends BaseActivity implements CommonBeanView {

    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    @Bind(R.id.find_sign_up_student_name)
    TextView findSignUpStudentName;//学生名
    @Bind(R.id.et_sex)
    TextView etSex;//学生性别
    @Bind(R.id.txt_birthday)
    TextView txtBirthday;//学生生日
    @Bind(R.id.find_sign_up_student_phone)
    TextView findSignUpStudentPhone;//学生电话
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.find_sign_up_class_name)
    TextView findSignUpClassName;//课程名
    @Bind(R.id.find_sign_up_class_num)
    TextView findSignUpClassNum;//课程数量
    @Bind(R.id.find_sign_up_class_time)
    TextView findSignUpClassTime;//上课时长
    @Bind(R.id.find_sign_up_teach_time_txt)
    TextView findSignUpTeachTimeTxt;//上课时间
    @Bind(R.id.find_sign_up_teach_time)
    TextView findSignUpTeachTime;

    @Bind(R.id.find_course_sign_num)
    RelativeLayout findCourseSignNum;//选择人数项
    @Bind(R.id.class_address_txt)
    TextView classAddressTxt;//上课地点文本
    @Bind(R.id.find_sign_up_class_address)
    TextView findSignUpClassAddress;//上课地点
    @Bind(R.id.find_sign_up_old_fee)
    TextView findSignUpOldFee;//原价
    @Bind(R.id.find_sign_up_new_fee)
    TextView findSignUpNewFee;//最低价

    /**
     * Holds the parsed booking; it stays null until showSuccess parses a response, and setData
     * reads it without further null checks.
     */
    private SignDetailBean SignBean = null;
    /**
     * Created in initView with this activity passed as both the context and the view callback.
     */
    private CourseDetailPresent present = null;
    /**
     * Rebuilt on every setData call from the student's region ids and address.
     */
    private AddressBean addressBean = null;
    private int class_type;

    /**
     * Supplies the layout id that BaseActivity reads through the layoutResID field.
     */
    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_course_meet_detail;
    }

    @Override
    public void initView() {
        actionBar.setCenterText("预约听课");
        present = new CourseDetailPresent(this, this);
        // Routes back icon clicks to onClickListener below.
        actionBar.getLeftRes().setOnClickListener(this);
        Intent intent = getIntent();
        // Without an intent holding an "id" extra, no request is sent and every field keeps its
        // layout text.
        if (intent != null) {
            if (intent.hasExtra("id")) {
                String id = intent.getStringExtra("id");
                // The id goes to the presenter as a String; the result arrives later in
                // showSuccess or showFailedError.
                present.signDetail("" + id);
            }
        }
    }

    /**
     * Finishes the screen on any click routed here; the back icon is the one view this class
     * registers.
     */
    @Override
    public void onClickListener(View v) {
        finish();
    }

    /**
     * Presenter callback that delegates to the progress indicator of BaseActivity; hideLoading
     * below undoes it.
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
    public void showSuccess(BaseResponseBean bean) {
        // A null result means the payload could not be mapped, so a short toast reports it and the
        // views stay unchanged.
        SignBean = bean.parseObject(SignDetailBean.class);
        if (SignBean != null) {
            setData();
        } else {
            T.showShort(context, "数据解析异常");
        }
    }

    /**
     * Requires SignBean and its student_info to be non-null, which showSuccess ensures only for
     * SignBean itself.
     */
    private void setData() {
        findSignUpStudentName.setText(SignBean.student_info.realname);//姓名
        etSex.setText(SignBean.student_info.sex_name);//性别
        txtBirthday.setText(SignBean.student_info.birthday); //生日
        findSignUpStudentPhone.setText(SignBean.student_info.mobile);//电话
        tvAddress.setText(SignBean.student_info.area + SignBean.student_info.address);//地址
        findSignUpClassName.setText(SignBean.class_title);//课程名称
        // Lesson count and both prices appear only when reserve_class_num is present; for example
        // 10, 200 and 150 show as "10节", "￥200" and "￥150".
        if (SignBean.reserve_class_num != null) {
            findSignUpClassNum.setText(SignBean.reserve_class_num + "节");//节数

            findSignUpOldFee.setText("￥" + SignBean.reserve_old_price);
            findSignUpNewFee.setText("￥" + SignBean.reserve_price);
        }
        // A class_time of 45 is shown as "45分钟".
        findSignUpClassTime.setText(SignBean.class_time + "分钟");//上课时长

        findSignUpTeachTime.setText(SignBean.teach_time);

        // Area and address are joined with no separator here, unlike addressBean.area below, which
        // inserts a space.
        findSignUpClassAddress.setText(SignBean.area + SignBean.address);

        //地址信息
        addressBean = new AddressBean();
        addressBean.provice_id = SignBean.student_info.province_id;
        addressBean.city_id = SignBean.student_info.city_id;
        addressBean.dist_id = SignBean.student_info.district_id;
        addressBean.address = SignBean.student_info.address;
        // For example, area "Haidian" and address "No. 5 Road" give "Haidian No. 5 Road".
        addressBean.area = SignBean.student_info.area + " " + SignBean.student_info.address;
        // The phone number comes from the logged-in user rather than from student_info.
        addressBean.mobile = UserInfo.mobile;
        // Appending an empty string turns class_id into its text form.
        addressBean.class_id = SignBean.class_id + "";
        if (class_type == 1) {
            findCourseSignNum.setVisibility(View.GONE);
        }
        // These lines run after the student_info values set above, so the name and phone shown
        // come from UserInfo. The nickname is used when the real name is empty or null.
        if (!TextUtils.isEmpty(UserInfo.realName)) {
            findSignUpStudentName.setText(UserInfo.realName);
        } else {
            findSignUpStudentName.setText(UserInfo.nickName);
        }
        findSignUpStudentPhone.setText(UserInfo.mobile);
    }

    @Override
    public void showFailedError(String error) {

    }
}
