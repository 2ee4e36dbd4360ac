/*
 * A password-change screen that collects a phone number, an SMS code and a new password typed
 * twice, and hands the submit and code requests to ModifyPassWordPresent, which is given this
 * activity as its ModifyPassWordView. All four text fields share one TextWatcher. onTextChanged
 * enables the submit button when every field is filled, and afterTextChanged switches the code
 * button on or off from the phone length unless isRun is set. An SMS receiver, registered in
 * initView and removed in onDestroy, posts received codes to the handler, which writes them into
 * the code field. initView creates the presenter and attaches every listener, so no input is acted
 * on before it runs.
 */
package com.selrirex.iart.ui.activity;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.present.ModifyPassWordPresent;
import com.selrirex.iart.receiver.SMSBroadcastReceiver;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.ModifyPassWordView;
import com.selrirex.iart.widget.TimeWhiteButton;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.yolanda.nohttp.Logger;

/**
 * 修改密码界面
 */
public class ModifyPassWordActivity extends BaseActivity implements TextWatcher, ModifyPassWordView {

    @Bind(R.id.et_modify_code_num)
    EditText etModifyCodeNum;
    @Bind(R.id.btn_reset_get_code)
    TimeWhiteButton btnResetGetCode;
    @Bind(R.id.et_modify_new)
    EditText etModifyNew;
    @Bind(R.id.et_modify_confirm)
    EditText etModifyConfirm;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.et_modify_phone)
    EditText etModifyPhone;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    private SMSBroadcastReceiver smsReciver;
    /**
     * Only messages with what 1 are handled: the code is read from the "messagecode" bundle entry,
     * written into the code field, and that field takes focus. Other what values are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String code = msg.getData().getString("messagecode");
                    Logger.d("得到的code" + code);
                    etModifyCodeNum.setText(code);
                    etModifyCodeNum.requestFocus();
                    break;
            }
        }
    };

    private ModifyPassWordPresent mModifyPassWordPresent;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_modify_psd;
    }

    @Override
    public void initView() {
        // The receiver is built before registSmsReciver runs, because that method registers
        // whatever smsReciver currently holds.
        mModifyPassWordPresent = new ModifyPassWordPresent(this, this);
        smsReciver = new SMSBroadcastReceiver(handler);
        registSmsReciver();
        // The code button starts disabled, and afterTextChanged enables it later once the phone
        // field holds 11 characters.
        setCodeBtnNoEnable();
        initButton();
        // The phone is prefilled only when UserInfo.type is "3". Otherwise the user types it. The
        // text listeners are already added, so a prefilled number enables the code button.
        if (UserInfo.type.equals("3")) {
            etModifyPhone.setText(UserInfo.mobile);
        }
    }

    private void initButton() {
        actionBar.getLeftRes().setOnClickListener(this);
        etModifyPhone.addTextChangedListener(this);
        etModifyCodeNum.addTextChangedListener(this);
        etModifyNew.addTextChangedListener(this);
        etModifyConfirm.addTextChangedListener(this);
        btnLogin.setOnClickListener(this);
        btnResetGetCode.setOnClickListener(this);
    }

    @Override
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                mModifyPassWordPresent.modifyPsd();
                break;
            case R.id.btn_reset_get_code:
                mModifyPassWordPresent.getCodeNum();
                break;
            case R.id.left_res:
                onBackPressed();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // All four fields must be non-empty. For example, with the phone and both passwords filled
        // but no code, the submit button stays disabled.
        if (!StringUtils.isEmpty(etModifyPhone.getText().toString())
                && !StringUtils.isEmpty(etModifyConfirm.getText().toString())
                && !StringUtils.isEmpty(etModifyNew.getText().toString())
                && !StringUtils.isEmpty(etModifyCodeNum.getText().toString())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This runs after any of the four fields changes but looks only at the phone length.
        // Exactly 11 characters enables the code button and any other length disables it, and
        // while isRun is true the button is left as it is.
        if (etModifyPhone.getText().toString().length() != 11) {
            if (!btnResetGetCode.isRun)
                setCodeBtnNoEnable();
        } else {
            if (!btnResetGetCode.isRun)
                setCodeBtnEnable();
        }
    }

    private void setCodeBtnNoEnable() {
        btnResetGetCode.setEnabled(false);
        btnResetGetCode.setTextColor(ContextCompat.getColor(this, R.color.gray_e6));
    }

    private void setCodeBtnEnable() {
        // onDestroy on the button is called before its text and color are reset. showCodeFiald
        // also reaches the button through this path.
        btnResetGetCode.setEnabled(true);
        btnResetGetCode.onDestroy();
        btnResetGetCode.setText("获取验证码");
        btnResetGetCode.setTextColor(ContextCompat.getColor(this, R.color.orange_fb9f16));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (btnResetGetCode != null)
            btnResetGetCode.onDestroy();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered only when the field is non-null, and the field is then
        // cleared, so a repeat call skips unregisterReceiver, which throws for a receiver that is
        // not registered.
        if (smsReciver != null) {
            unregisterReceiver(smsReciver);
            smsReciver = null;
        }
        super.onDestroy();
    }

    private void registSmsReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SMS_RECIVER);
        // Priority 1000 puts this receiver ahead of lower-priority receivers for ordered
        // broadcasts with the ACTION_SMS_RECIVER action.
        filter.setPriority(1000);
        registerReceiver(smsReciver, filter);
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

    }

    @Override
    public String getPhone() {
        // Returns the raw field text, possibly empty; no trimming or validation happens here or in
        // the other getters.
        return etModifyPhone.getText().toString();
    }

    @Override
    public String getNewPsd() {
        return etModifyNew.getText().toString();
    }

    @Override
    public String getAgainPsd() {
        return etModifyConfirm.getText().toString();
    }

    @Override
    public String getCodeNum() {
        return etModifyCodeNum.getText().toString();
    }

    @Override
    public void showCodeFiald() {
        setCodeBtnEnable();
    }
}
