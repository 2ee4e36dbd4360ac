/*
 * Shows a course sign-up confirmation form and submits it. initView wires the title bar and form
 * views to the click handler and builds a presenter. initData reads the course id and type from
 * the launching intent and requests the sign-up detail, which arrives in showSuccess and is
 * written into the views by setData. setData also builds addressBean, the shared object that later
 * holds the edited address, the chosen package id and, on submit, the student's name, phone, sex
 * and birthday. Address and package choices made on other screens come back as event bus posts,
 * handled by the two onEventMainThread methods.
 */
package com.selrirex.iart.find.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Passed to the presenter both as its CommonBeanView and as its CourseSuccessView. It receives the
 * loading, success and error callbacks below.
 */
public class SignClassCertifyActivity extends BaseActivity implements CommonBeanView , CourseSuccessView{

    private ImageView left_res = null;
    private TextView center_txt = null;
    private TextView right_txt = null;
    private TextView etSex = null;
    private TextView txtBirthday = null;
    private TextView tvAddress = null;
    /**
     * Parsed course detail. It stays null until showSuccess gets a readable response, and the
     * package picker click is ignored until then.
     */
    private SignDetailBean SignBean = null;
    private CourseDetailPresent present = null;
    /**
     * Built only in setData, so it is null until the detail has loaded. Both the submit branch and
     * the address event handler do nothing while it is null.
     */
    private AddressBean addressBean = null ;
    private TimePickerView birthdayPicker;
    private OptionsPickerView sexPicker;
    /**
     * Static, so every instance of this activity shares it, and it keeps the last id read until
     * another intent overwrites it.
     */
    private static int class_id = 0 ;
    private String address;
    private String area;
    private String city_id;
    private String dist_id;
    private String provice_id;

    @Bind(R.id.aciton_bar)
    CommonTitle acitonBar;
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
    @Bind(R.id.ll_provice_city_dist)
    LinearLayout llProviceCityDist;
    /**
     * Course type from the intent. It stays 0 when the extra is missing, and setData treats 0 like
     * any value other than 1, showing the lesson-count row.
     */
    private int class_type ;

    @Bind(R.id.find_course_sign_num)
    RelativeLayout findCourseSignNum;

    @Bind(R.id.find_course_sign_num_line)
    View line ;

    @Bind(R.id.class_address_txt)
    TextView classAddressTxt;

    @Bind(R.id.find_sign_up_teach_time_txt)
    TextView findSignUpTeachTimeTxt;

    /**
     * Id of the chosen package. It is 0 until setData or the package event sets it, and it is
     * copied into addressBean.package_id so the submission carries it.
     */
    private int package_id ;
    private GroupHours groupHours ;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.find_course_signup_activity;
    }

    @Override
    public void initView() {
        // The title bar views are looked up by id here rather than bound. findSignUpClassNum and
        // llProviceCityDist below are bound fields, so binding must already have run when initView
        // is called.
        left_res = (ImageView) findViewById(R.id.left_res);
        left_res.setOnClickListener(this);
        center_txt = (TextView) findViewById(R.id.center_txt);
        center_txt.setText("报课确认");
        right_txt = (TextView) findViewById(R.id.right_txt);
        right_txt.setOnClickListener(this);
        etSex = (TextView) findViewById(R.id.et_sex);
        etSex.setOnClickListener(this);
        txtBirthday = (TextView) findViewById(R.id.txt_birthday);
        txtBirthday.setOnClickListener(this);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);
        findSignUpClassNum.setOnClickListener(this);
        llProviceCityDist.setOnClickListener(this);
        present = new CourseDetailPresent(this, this , this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a class_id extra nothing can be loaded, so the else branch shows a toast and
        // closes the screen.
        if (intent != null && intent.hasExtra("class_id")) {
            if (intent != null && intent.hasExtra("class_type")) {
                // The default 1 applies only if the extra exists but is not an int. For example,
                // an intent carrying class_type 2 leaves the lesson-count row visible in setData.
                class_type = intent.getIntExtra("class_type", 1);
            }
            class_id = intent.getIntExtra("class_id", 1);
            // The id goes to the presenter as a string, so 42 becomes "42"; the response comes
            // back through showSuccess.
            present.signDetail(class_id + "");
        } else {
            T.showShort(context, "数据传输异常");
            finish();
        }
        // Replaces the presenter created in initView, so the submit call in the click handler goes
        // through this instance.
        present = new CourseDetailPresent(context, this, this);
        // The pickers receive etSex and txtBirthday, whose text the submit branch reads back into
        // addressBean.
        sexPicker = PickerUtils.initPickerSex(this, etSex);
        birthdayPicker = PickerUtils.initTimePicker(this, txtBirthday);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                Goto.toAddressEditActivity(this, addressBean);
                break;
            case R.id.et_sex:
                sexPicker.show();
                break;
            case R.id.txt_birthday:
                birthdayPicker.show();
                break;
            case R.id.find_sign_up_class_num:
                // Skipped while SignBean is null, before the detail loads. The package list and
                // the current package_id are handed to the picker screen, whose choice returns as
                // a List<GroupHours> event.
                if (SignBean != null) {
                    Goto.toSignCourseNum(context,SignBean.package_list,package_id);
                }
                break;
            case R.id.left_res:
                finish();
                break;
            case R.id.right_txt:
                //提交报名数据
                if (TextUtils.isEmpty(findSignUpStudentName.getText())) {
                    T.showShort(context, "学员姓名不能为空");
                } else if (TextUtils.isEmpty(findSignUpStudentPhone.getText())) {
                    T.showShort(context, "请填写联系电话");
                } else if (addressBean != null) {
                    addressBean.realname = findSignUpStudentName.getText().toString();
                    addressBean.mobile = findSignUpStudentPhone.getText().toString();
                    // Only the exact text "男" maps to "1". Any other text, including an empty
                    // field when no sex was picked, is sent as "2".
                    addressBean.sex = "男".equals(etSex.getText().toString()) ? "1" : "2";
                    addressBean.birthday = txtBirthday.getText().toString() ;
                    present.classSign(addressBean, acitonBar.getRightTxt());
                }
                break;
        }
    }


    /**
     * 设置数据源数据到view展示
     */
    private void setData() {
        // The student's name and phone are written here from student_info, but the end of this
        // method overwrites them from UserInfo, so those later values are what the form shows.
        findSignUpStudentName.setText(SignBean.student_info.realname);
        etSex.setText(SignBean.student_info.sex_name);
        txtBirthday.setText(SignBean.student_info.birthday);
        findSignUpStudentPhone.setText(SignBean.student_info.mobile);
        tvAddress.setText(SignBean.student_info.area + SignBean.student_info.address);
        findSignUpClassName.setText(SignBean.class_title);
        findSignUpClassType.setText(SignBean.class_type_name);
        // The first package is the default choice. For example, class_num 10, old_price 200 and
        // price 150 show "10节", "￥200" and "￥150" and set package_id to that package's id. With an
        // empty or null list, these views keep their current text and package_id keeps its
        // previous value.
        if (SignBean.package_list != null && SignBean.package_list.size() > 0) {
            findSignUpClassNum.setText(SignBean.package_list.get(0).class_num + "节");
            findSignUpOldFee.setText("￥" + SignBean.package_list.get(0).old_price);
            findSignUpNewFee.setText("￥" + SignBean.package_list.get(0).price);
            package_id = SignBean.package_list.get(0).package_id ;
        }
        findSignUpClassTime.setText(SignBean.class_time + "分钟");
        findSignUpTeachTime.setText(SignBean.teach_time);
        findSignUpClassAddress.setText(SignBean.area + SignBean.address);
        //地址
        addressBean = new AddressBean();
        addressBean.provice_id = SignBean.student_info.province_id;
        addressBean.city_id = SignBean.student_info.city_id;
        addressBean.dist_id = SignBean.student_info.district_id;
        addressBean.address = SignBean.student_info.address;
        addressBean.area = SignBean.student_info.area + "";

        addressBean.class_id = SignBean.class_id + "";
        // Captured after the package block above, so it holds the first package's id, or the
        // earlier value when there is no package.
        addressBean.package_id = package_id + "";

        //课程类型为1时隐藏课时数量
        if (class_type == 1) {
            line.setVisibility(View.GONE);
            findCourseSignNum.setVisibility(View.GONE);

        } else {
            line.setVisibility(View.VISIBLE);
            findCourseSignNum.setVisibility(View.VISIBLE);
        }


        findSignUpPeopleNum.setText(SignBean.user_num + "人");

        // The real name is preferred; the nickname is used only when realName is null or empty.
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
    public void showSuccess(BaseResponseBean data) {
        // A null result means the payload could not be read as SignDetailBean. The form then stays
        // unfilled, and submit does nothing because addressBean is never built.
        SignBean = data.parseObject(SignDetailBean.class);
        if (SignBean != null) {
            setData();
        } else {
            T.showShort(context, "数据解析异常");
        }
    }

    /**
     * 编辑完地址回调
     */
    @Subscribe
    public void onEventMainThread(AddressBean addressData) {
        // Edits that arrive before the detail has loaded are dropped, since there is no object yet
        // to carry them.
        if (addressBean == null) {
            return;
        }
        addressBean.address = addressData.address;
        addressBean.area = addressData.area;
        // The label shows the combined area_address text from the event, while area and address
        // are stored separately for the submission.
        tvAddress.setText(addressData.area_address);
        addressBean.provice_id = addressData.provice_id;
        addressBean.city_id = addressData.city_id;
        addressBean.dist_id = addressData.dist_id;
    }


    /**
     * 选择套餐后的回调
     */
    @Subscribe
    public void onEventMainThread(List<GroupHours> groupHours) {
        // Uses only the first element, so the posted list must hold at least one entry. The
        // package_id field keeps the chosen package's id for the next picker.
        findSignUpClassNum.setText(groupHours.get(0).class_num + "节");
        findSignUpOldFee.setText("￥" + groupHours.get(0).old_price);
        findSignUpNewFee.setText("￥" + groupHours.get(0).price);
        package_id = groupHours.get(0).package_id;
        // Keeps the submission payload in step with the displayed package, so classSign sends the
        // chosen one.
        addressBean.package_id = package_id + "" ;
    }
    /**
     * Nothing on this screen changes for this callback.
     */
    @Override
    public void showMeetSuccess() {
    }

    @Override
    public void showFailedError(String msg) {
        T.showShort(context, msg);
    }

    /**
     * 触摸时收起软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down hides the soft keyboard through the name field. super is still called
        // afterwards, so the touch reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            hideSoftInput(findSignUpStudentName);
        }
        return super.dispatchTouchEvent(ev);
    }
}
