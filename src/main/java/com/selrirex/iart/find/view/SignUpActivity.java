/*
 * Confirms a course sign-up: it reads a CourseDetailBean from the launching Intent, fills the
 * course fields, and pre-fills the student name and phone from UserInfo. Tapping the right-hand
 * title text submits the class id, name and phone through CourseDetailPresent. The presenter
 * reports back through the CommonBeanView callbacks, and on success the screen posts an EventBus
 * event, opens the user's courses and closes. setData must run before any address, sex or birthday
 * click, because it creates addressBean and both pickers. AddressBean events refresh cached
 * address fields, which are copied into addressBean when the address editor is opened.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.CourseDetailBean;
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

/**
 * 报名确认页面
 */
public class SignUpActivity extends BaseActivity implements CommonBeanView {

    private ImageView left_res = null;
    private TextView center_txt = null;
    private TextView right_txt = null;
    @Bind(R.id.find_sign_up_class_name)
    TextView findSignUpClassName;
    @Bind(R.id.find_sign_up_class_type)
    TextView findSignUpClassType;
    @Bind(R.id.find_sign_up_class_num)
    TextView findSignUpClassNum;
    @Bind(R.id.find_sign_up_class_time)
    TextView findSignUpClassTime;
    @Bind(R.id.find_sign_up_people_num)
    TextView findSignUpPeopleNum;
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

    private TextView etSex = null;
    private TextView txtBirthday = null;
    private TextView tvAddress = null;
    /**
     * Both pickers are created in setData and stay null until it runs.
     */
    private OptionsPickerView sexPicker;
    private TimePickerView birthdayPicker;
    private AddressBean addressBean;
    /**
     * These fields hold the last address values from onEventMainThread, so the next address edit
     * starts from them.
     */
    private String address;
    private String area;
    private String provice_id;
    private String city_id;
    private String dist_id;
    /**
     * This is the course passed under DEFAULT_INFO; its class_id is the id that gets submitted.
     */
    private CourseDetailBean bean = null;
    private CourseDetailPresent present = null;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_course_signup_activity;
    }

    @Override
    public void initView() {
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        right_txt = (TextView) findViewById(R.id.right_txt);
        right_txt.setOnClickListener(this);

        etSex = (TextView) findViewById(R.id.et_sex);
        etSex.setOnClickListener(this);
        txtBirthday = (TextView) findViewById(R.id.txt_birthday);
        txtBirthday.setOnClickListener(this);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without the extra there is no course to show, so the screen shows a toast and closes;
        // setData runs only when the bean is present.
        if (intent != null && intent.hasExtra(DEFAULT_INFO)) {
            bean = (CourseDetailBean) intent.getSerializableExtra(DEFAULT_INFO);
            setData();
        } else {
            T.showShort(context, "数据传输异常");
            finish();
        }
        // The presenter is created on both branches, and only the submit click uses it.
        present = new CourseDetailPresent(context, this);

    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            // Both ids open the address editor; the cached values are copied into addressBean
            // first, so the editor starts from the last selection.
            case R.id.ll_provice_city_dist:
            case R.id.tv_address:
                addressBean.area = area;
                addressBean.address = address;
                addressBean.provice_id = provice_id;
                addressBean.city_id = city_id;
                addressBean.dist_id = dist_id;
                Goto.toAddressEditActivity(this, addressBean);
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
            case R.id.right_txt:
                // Only the name is checked.
                if(TextUtils.isEmpty(findSignUpStudentName.getText())){
                    T.showShort(context, "学员姓名不能为空");
                    return;
                }
                // class_id goes through String.valueOf, so an id of 12 is sent as "12"; the name
                // and phone are taken from the fields as they stand.
                present.submitClassTrial(String.valueOf(bean.class_id), findSignUpStudentName.getText().toString(), findSignUpStudentPhone.getText().toString());
                break;
        }
    }

    /**
     * The bound views must exist before this runs; it also passes etSex and txtBirthday to
     * PickerUtils to build the two pickers.
     */
    private void setData(){
        addressBean = new AddressBean();

        sexPicker = PickerUtils.initPickerSex(this, etSex);
        birthdayPicker = PickerUtils.initTimePicker(this, txtBirthday);

        findSignUpClassName.setText(bean.title);
        findSignUpClassType.setText(bean.type_name);
        findSignUpClassNum.setText(bean.class_num);
        findSignUpClassTime.setText(bean.class_time);
        findSignUpPeopleNum.setText(bean.user_num);
        findSignUpTeachTime.setText(bean.teach_time);
        findSignUpClassAddress.setText(bean.address);

        // The real name is used when it is non-empty, otherwise the nickname; the EditText lets
        // the user change it before submitting.
        if (!TextUtils.isEmpty(UserInfo.realName)){
            findSignUpStudentName.setText(UserInfo.realName);
        }else {
            findSignUpStudentName.setText(UserInfo.nickName);
        }

        findSignUpStudentPhone.setText(UserInfo.mobile);
    }


    /**
     * This is the Intent extra key under which callers pass the CourseDetailBean.
     */
    public static final String DEFAULT_INFO = "default_info";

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
        // The string itself is the event, so listeners must subscribe to String events to receive
        // it.
        EventBus.getDefault().post("enroll_course_success");
        Goto.toMyCourse(context);
        finish();
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    /**
     * An incoming AddressBean has its area_address shown, while its separate parts and ids are
     * cached for the next edit.
     */
    @Subscribe
    public void onEventMainThread(AddressBean bean) {
        address = bean.address;
        area = bean.area;
        tvAddress.setText(bean.area_address);
        provice_id = bean.provice_id;
        city_id = bean.city_id;
        dist_id = bean.dist_id;
    }
}
