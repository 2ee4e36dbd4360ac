/*
 * A registration screen where the user enters a phone number, requests an SMS code, types the code
 * and a password, and picks one of three account types. RegisterPresent is handed this activity as
 * its RegisterView, which exposes the entries through getPhone, getPsd, getCodeNum and
 * getUserType, and UI updates through methods such as showGetCodeSuccess and showCodeFiald. Three
 * text fields share one TextWatcher that enables or disables both the register button and the code
 * button. An SMS receiver, created and registered in initView and removed in onDestroy, passes
 * received codes through the handler into the code field.
 */
package com.selrirex.iart.ui.activity;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.CodeNumInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.RegisterPresent;
import com.selrirex.iart.receiver.SMSBroadcastReceiver;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.RegisterView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.ClearEditText;
import com.selrirex.iart.widget.TimeButton;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.smoothcheckbox.SmoothCheckBox;
import com.yolanda.nohttp.Logger;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements RegisterView, TextWatcher, SmoothCheckBox.OnCheckedChangeListener {

    @Bind(R.id.et_user_name)
    ClearEditText etUserName;
    @Bind(R.id.et_code_num)
    ClearEditText etCodeNum;
    @Bind(R.id.btn_get_code)
    TimeButton btnGetCode;
    @Bind(R.id.et_psd)
    ClearEditText etPsd;
    @Bind(R.id.cb_student)
    SmoothCheckBox cbStudent;
    @Bind(R.id.ll_student_box)
    LinearLayout llStudentBox;
    @Bind(R.id.cb_teacher)
    SmoothCheckBox cbTeacher;
    @Bind(R.id.ll_teacher_box)
    LinearLayout llTeacherBox;
    @Bind(R.id.cb_school)
    SmoothCheckBox cbSchool;
    @Bind(R.id.ll_school_box)
    LinearLayout llSchoolBox;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;
    @Bind(R.id.txt_register_clause)
    TextView txtRegisterClause;
    private SMSBroadcastReceiver smsReceiver;
    private RegisterPresent mRegisterPresenter;
    /**
     * Holds the chosen type as a string: "1" for the student box, "2" for teacher and "3" for
     * school. It starts at "1" to match the student box checked in initButton.
     */
    private String registerType = "1";
    /**
     * Used for the clause link only when UserInfo.protocol_url is empty.
     */
    private String protocol_url = "http://wap.test.example/assets/agreement/use.html";
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Only what 1 is handled: the code from the "messagecode" bundle entry goes into the
            // code field, which then takes focus.
            switch (msg.what) {
                case 1:
                    String code = msg.getData().getString("messagecode");
                    Logger.d("得到的code" + code);
                    etCodeNum.setText(code);
                    etCodeNum.requestFocus();
                    break;
            }
        }
    };

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_register;
    }

    @Override
    public void initView() {
        // registSmsReciver both creates and registers the receiver, so smsReceiver is non-null
        // after this line.
        registSmsReciver();
        setCodeBtnNoEnable();
        initButton();
        mRegisterPresenter = new RegisterPresent(this, this);
    }

    private void initButton() {
        actionBar.getLeftRes().setOnClickListener(this);
        // The student box is checked before the change listeners are attached, so registerType
        // keeps its initial "1" without going through onCheckedChanged.
        cbStudent.setChecked(true);
        etCodeNum.addTextChangedListener(this);
        etPsd.addTextChangedListener(this);
        etUserName.addTextChangedListener(this);
        btnGetCode.setOnClickListener(this);
        cbStudent.setOnCheckedChangeListener(this);
        cbTeacher.setOnCheckedChangeListener(this);
        cbSchool.setOnCheckedChangeListener(this);
        // The boxes themselves are disabled. The type changes only through the row clicks in
        // onClickListener, and each row click leaves exactly one box checked.
        cbStudent.setEnabled(false);
        cbTeacher.setEnabled(false);
        cbSchool.setEnabled(false);
        btnRegister.setOnClickListener(this);
        llSchoolBox.setOnClickListener(this);
        llStudentBox.setOnClickListener(this);
        llTeacherBox.setOnClickListener(this);
        txtRegisterClause.setOnClickListener(this);
    }

    @Override
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                mRegisterPresenter.getCodeNum();
                break;
            // Each row case sets all three boxes, though the order differs by row.
            // onCheckedChanged recomputes registerType from whichever box ends up checked.
            case R.id.ll_student_box:
                cbStudent.setChecked(true);
                cbSchool.setChecked(false);
                cbTeacher.setChecked(false);
                break;
            case R.id.ll_teacher_box:
                cbStudent.setChecked(false);
                cbSchool.setChecked(false);
                cbTeacher.setChecked(true);
                break;
            case R.id.ll_school_box:
                cbSchool.setChecked(true);
                cbStudent.setChecked(false);
                cbTeacher.setChecked(false);
                break;
            case R.id.btn_register:
                mRegisterPresenter.register();
                break;
            case R.id.txt_register_clause:
                // UserInfo.protocol_url is used whenever it is non-empty; otherwise the local
                // protocol_url is used. The title text is passed along with the URL.
                Goto.toWebView(RegisterActivity.this, TextUtils.isEmpty(UserInfo.protocol_url) ? protocol_url : UserInfo.protocol_url, "用户使用协议");
                break;
            case R.id.left_res:
                onBackPressed();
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
    public void showSuccess() {

    }

    @Override
    public void showFailedError(String error) {
        T.showShort(this, error);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The register button needs all three fields non-empty. For example, a phone and a code
        // typed with an empty password keeps it disabled.
        if (!StringUtils.isEmpty(etCodeNum.getText().toString()) &&
                !StringUtils.isEmpty(etPsd.getText().toString()) &&
                !StringUtils.isEmpty(etUserName.getText().toString()))
            btnRegister.setEnabled(true);
        else
            btnRegister.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the phone field's length matters. Exactly 11 characters enables the code button and
        // any other length disables it, but neither happens while btnGetCode.isRun is true.
        if (etUserName.getText().toString().length() != 11) {
            if (!btnGetCode.isRun)
                setCodeBtnNoEnable();
        } else {
            if (!btnGetCode.isRun)
                setCodeBtnEnable();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (btnGetCode != null)
            btnGetCode.onDestroy();
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // The boxes are tested in the order student, school, teacher, and the first checked one
        // sets the value. For example, tapping the teacher row clears student and school, and once
        // teacher is checked registerType becomes "2". If no box is checked, the previous value
        // stays.
        if (cbStudent.isChecked())
            registerType = "1";
        else if (cbSchool.isChecked())
            registerType = "3";
        else if (cbTeacher.isChecked())
            registerType = "2";
    }

    private void setCodeBtnNoEnable() {
        btnGetCode.setEnabled(false);
        btnGetCode.setBackgroundResource(R.drawable.edit_radius_gray);
        btnGetCode.setTextColor(ContextCompat.getColor(this, R.color.gray_e6));
    }

    private void setCodeBtnEnable() {
        // This is reached from afterTextChanged, from showCodeFiald, and from showGetCodeSuccess
        // when is_register is 1. Enabling the button is the last step, after its text, background
        // and color are reset.
        btnGetCode.onDestroy();
        btnGetCode.setText("获取验证码");
        btnGetCode.setBackgroundResource(R.drawable.edittext_bg_orange);
        btnGetCode.setTextColor(ContextCompat.getColor(this, R.color.orange_fb9f16));
        btnGetCode.setEnabled(true);
    }

    private void registSmsReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Integer.MAX_VALUE is the highest value an IntentFilter priority can hold, which puts
        // this receiver ahead of others for the ordered SMS_RECEIVED broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new SMSBroadcastReceiver(handler);
        registerReceiver(smsReceiver, filter);
    }

    @Override
    public String getPhone() {
        return etUserName.getText().toString();
    }

    @Override
    public String getPsd() {
        return etPsd.getText().toString();
    }

    @Override
    public void showGetCodeSuccess(final CodeNumInfo codeNumInfo) {
        // When is_register equals 1, a toast is shown and the code button is re-enabled at once.
        // Any other value only shows a different toast.
        if (codeNumInfo.is_register == 1) {
            T.showShort(this, "该手机已注册!");
            setCodeBtnEnable();
        } else {
            T.showShort(this, "请注意查收验证码!");
        }
    }

    @Override
    public String getCodeNum() {
        return etCodeNum.getText().toString();
    }

    @Override
    public String getUserType() {
        return registerType;
    }

    @Override
    public void showCodeFiald() {
        setCodeBtnEnable();
    }

    @Override
    protected void onDestroy() {
        // The same guarded unregister as on the password screen: the field is cleared so a repeat
        // call skips unregisterReceiver, which throws for a receiver that is not registered.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        super.onDestroy();
    }
}
