/*
 * Screen for booking a lesson: it loads the class's sign-up details, shows them with the student's
 * contact data, lets the user adjust sex, birthday and address, and submits the booking. initData
 * reads class_id from the intent and asks the presenter for the details. showSuccess parses the
 * reply into SignBean and calls setData, which fills the form and creates addressBean. Both the
 * submit click and the AddressBean event handler return early while addressBean is still null, so
 * nothing can be sent before the details have loaded. After a successful booking, showMeetSuccess
 * broadcasts a string event and opens the user's course list.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.GroupHours;
import com.selrirex.iart.find.model.SignDetailBean;
import com.selrirex.iart.find.present.CourseDetailPresent;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.PickerUtils;
import com.selrirex.iart.utils.T;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignClassMeetActivity extends BaseActivity implements CommonBeanView,CourseSuccessView{
    @Bind(R.id.class_address_txt)
    TextView classAddressTxt;
    //顶部
    private ImageView left_res = null;
    private TextView center_txt = null;
    private TextView right_txt = null;

    private TextView etSex = null;
    private TextView txtBirthday = null;
    private TextView tvAddress = null;
    @Bind(R.id.find_sign_up_class_name)
    TextView findSignUpClassName;
    @Bind(R.id.find_sign_up_class_num)
    TextView findSignUpClassNum;
    @Bind(R.id.find_sign_up_class_time)
    TextView findSignUpClassTime;
    @Bind(R.id.find_sign_up_teach_time)
    TextView findSignUpTeachTime;
    @Bind(R.id.find_sign_up_class_address)
    TextView findSignUpClassAddress;
    @Bind(R.id.find_sign_up_student_name)
    EditText findSignUpStudentName;
    @Bind(R.id.find_sign_up_student_phone)
    TextView findSignUpStudentPhone;
    @Bind(R.id.find_sign_up_old_fee)
    TextView findSignUpOldFee;
    @Bind(R.id.find_sign_up_new_fee)
    TextView findSignUpNewFee;

    /**
     * Null until showSuccess parses a reply. setData reads both this bean and its student_info.
     */
    private SignDetailBean SignBean=null;
    private CourseDetailPresent present = null;
    /**
     * Created only in setData and then sent as the booking request. Later address events and the
     * submit step write into this same instance.
     */
    private AddressBean addressBean=null;
    private GroupHours groupHours;
    private String provice_id, city_id, dist_id, address, area;
    /**
     * Static, so every instance of this activity shares it. Each initData that finds the extra
     * overwrites it.
     */
    private static int class_id=0;
    //时间数据
    private TimePickerView birthdayPicker;
    private OptionsPickerView sexPicker;

    private int class_type;
    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_course_meet_activity;
    }
    @Bind(R.id.ll_provice_city_dist)
    LinearLayout llProviceCityDist;

    @Override
    public void initView() {
       left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        center_txt.setText("预约听课");
        right_txt = (TextView) findViewById(R.id.right_txt);
        right_txt.setOnClickListener(this);
        etSex=(TextView) findViewById(R.id.et_sex);
        etSex.setOnClickListener(this);
        txtBirthday=(TextView) findViewById(R.id.txt_birthday);
        txtBirthday.setOnClickListener(this);
        tvAddress=(TextView) findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);
        findSignUpClassAddress.setOnClickListener(this);
        findSignUpClassNum.setOnClickListener(this);
        llProviceCityDist.setOnClickListener(this);
        present = new CourseDetailPresent(this, this,this);

    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        if(intent!=null&&intent.hasExtra("class_id")){
            if(intent!=null&&intent.hasExtra("class_type")){
                // getIntExtra falls back to 1 only when the value under the key is not an int,
                // because the hasExtra check has already confirmed the key is present.
                class_type=intent.getIntExtra("class_type",1);
            }
            class_id=intent.getIntExtra("class_id",1);
            // The id is sent as a decimal string, so 42 becomes "42".
            present.signDetail(class_id+ "");
        }else{
            T.showShort(context,"数据传输异常");
            finish();
        }
        // Later calls, such as classMeet in onClickListener, go through this instance.
        present = new CourseDetailPresent(context, this,this);
        //初始化性别选择器
        sexPicker = PickerUtils.initPickerSex(this,etSex);
        birthdayPicker = PickerUtils.initTimePicker(this, txtBirthday);

    }
    @Override
    public void onClickListener(View v) {
        switch (v.getId()){
            case R.id.tv_address:
                Goto.toAddressEditActivity(this,addressBean);
                break;
            case R.id.et_sex:
                sexPicker.show();
                break;
            case R.id.txt_birthday:
                birthdayPicker.show();
                break;
            case R.id.left_res:
                finish();
                break;
            // The phone must be non-empty. A null addressBean means the details have not arrived
            // yet, and that case returns without any message.
            case R.id.right_txt:
                if (TextUtils.isEmpty(findSignUpStudentPhone.getText())) {
                    T.showShort(context, "请输入联系电话");
                    return;
                }
                if (addressBean == null) {
                    return;
                }
                addressBean.realname=findSignUpStudentName.getText().toString();
                addressBean.mobile=findSignUpStudentPhone.getText().toString();
                // Encodes sex as "1" only when the text is exactly "男". Any other text, including
                // an empty field, becomes "2".
                addressBean.sex="男".equals(etSex.getText().toString()) ? "1":"2";
                addressBean.birthday=txtBirthday.getText().toString();
                present.classMeet(addressBean);
                break;
            default:break;
    }
    }
    /**
     * Requires SignBean to be non-null, which showSuccess checks before calling this method.
     */
    private void setData() {
        findSignUpStudentName.setText(SignBean.student_info.realname);
        etSex.setText(SignBean.student_info.sex_name);
        txtBirthday.setText(SignBean.student_info.birthday);
        findSignUpStudentPhone.setText(SignBean.student_info.mobile);
        tvAddress.setText(SignBean.student_info.area+SignBean.student_info.address);
        findSignUpClassName.setText(SignBean.class_title);
        // The package count and both prices are written only when reserve_class_num is present.
        // Otherwise these three views keep the text from the layout.
        if(SignBean.reserve_class_num!=null){
            findSignUpClassNum.setText(SignBean.reserve_class_num+"节");
            findSignUpOldFee.setText("￥"+SignBean.reserve_old_price);
            findSignUpNewFee.setText("￥"+SignBean.reserve_price);
        }
        // Appends a minutes suffix, so a class_time of 45 shows as "45分钟".
        findSignUpClassTime.setText(SignBean.class_time+"分钟");
        findSignUpTeachTime.setText(SignBean.teach_time);
        findSignUpClassAddress.setText(SignBean.area+SignBean.address);

        // A fresh bean seeded with the student's region ids and address, which replaces any
        // earlier one. realname, mobile, sex and birthday are filled in from the form at submit
        // time.
        addressBean=new AddressBean();
        addressBean.provice_id=SignBean.student_info.province_id;
        addressBean.city_id=SignBean.student_info.city_id;
        addressBean.dist_id=SignBean.student_info.district_id;
        addressBean.address=SignBean.student_info.address;
        addressBean.area=SignBean.student_info.area;
        addressBean.class_id=SignBean.class_id+"";

        // Overrides the name and phone set above from student_info. The real name is preferred,
        // and the nickname is used when the real name is empty.
        if (!TextUtils.isEmpty(UserInfo.realName)) {
            findSignUpStudentName.setText(UserInfo.realName);
        } else {
            findSignUpStudentName.setText(UserInfo.nickName);
        }
        findSignUpStudentPhone.setText(UserInfo.mobile);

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
    public void showMeetSuccess() {
        // Subscribers that take String events receive "enroll_course_success". The screen then
        // opens the course list and closes itself.
        EventBus.getDefault().post("enroll_course_success");
        Goto.toMyCourse(context);
    finish();
    }

    @Override
    public void showSuccess(BaseResponseBean bean) {
        // A parse result of null shows a toast and leaves the form unfilled, so addressBean stays
        // null and submission does nothing.
        SignBean = bean.parseObject(SignDetailBean.class);
        if (SignBean != null) {
            setData();
        } else {
            T.showShort(context, "数据解析异常");
        }
    }
    @Override
    public void showFailedError(String error) {
        T.showShort(context,error);
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }
    @Subscribe
    public void onEventMainThread(AddressBean event) {
        if (addressBean == null) {
            return;
        }
        addressBean.address=event.address;
        addressBean.area=event.area;
        tvAddress.setText(event.area_address);
        addressBean.provice_id=event.provice_id;
        addressBean.city_id=event.city_id;
        addressBean.dist_id=event.dist_id;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down the keyboard is hidden for the student-name field. The event is
        // still passed to super, so normal touch handling is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            hideSoftInput(findSignUpStudentName);
        }
        return super.dispatchTouchEvent(ev);
    }

}
