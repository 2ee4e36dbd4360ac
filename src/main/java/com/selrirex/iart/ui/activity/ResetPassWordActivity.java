/*
 * Runs the password-reset screen, where the user enters a phone number, an SMS code and the new
 * password twice. The presenter drives both requests and reads the inputs back through the getter
 * methods. An SMS broadcast receiver passes received codes to the handler, which fills in the code
 * field. The same TextWatcher serves all four inputs. It enables submit only when every field has
 * text, and enables the get-code button only when the phone has 11 characters and no countdown is
 * running. The receiver is registered in initView and unregistered in onDestroy.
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

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.present.ResetPassWordPresent;
import com.selrirex.iart.receiver.SMSBroadcastReceiver;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.ResetPassWordView;
import com.selrirex.iart.widget.ClearEditText;
import com.selrirex.iart.widget.TimeButton;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.yolanda.nohttp.Logger;

public class ResetPassWordActivity extends BaseActivity implements TextWatcher,ResetPassWordView{

    private ResetPassWordPresent mResetPassWordPresentr;
    @Bind(R.id.et_reset_phone)
    ClearEditText etResetPhone;
    @Bind(R.id.et_reset_code_num)
    ClearEditText etResetCodeNum;
    @Bind(R.id.btn_reset_get_code)
    TimeButton btnResetGetCode;
    @Bind(R.id.et_reset_psd)
    ClearEditText etResetPsd;
    @Bind(R.id.et_reset_psd_again)
    ClearEditText etResetPsdAgain;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.action_bar)
    CommonTitle actionBar;

    private SMSBroadcastReceiver smsReciver; // 收验证码广播
    /**
     * Message what 1 carries the received code under the bundle key "messagecode". It fills the
     * code field and moves focus there, and every other message is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String codeMsg = msg.getData().getString("messagecode");
                    Logger.d("得到的code" + codeMsg);
                    etResetCodeNum.setText(codeMsg);
                    etResetCodeNum.requestFocus();
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        mResetPassWordPresentr = new ResetPassWordPresent(this,this);
        // The receiver must exist before registSmsReciver runs, because that method registers this
        // field.
        smsReciver = new SMSBroadcastReceiver(handler);
        registSmsReciver();
        // The phone field starts empty, so the get-code button starts disabled.
        setCodeBtnNoEnable();
        initButton();
    }

    private void initButton() {
        etResetPhone.addTextChangedListener(this);
        etResetCodeNum.addTextChangedListener(this);
        etResetPsd.addTextChangedListener(this);
        etResetPsdAgain.addTextChangedListener(this);
        btnRegister.setOnClickListener(this);
        btnResetGetCode.setOnClickListener(this);
        actionBar.getLeftRes().setOnClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_reset_get_code:
                mResetPassWordPresentr.getCodeNum();
                break;
            case R.id.btn_register:
                mResetPassWordPresentr.resetPsd();
                break;
            case  R.id.left_res:
               onBackPressed();
                break;
        }
    }

    private void setCodeBtnNoEnable() {
        btnResetGetCode.setEnabled(false);
        btnResetGetCode.setBackgroundResource(R.drawable.edit_radius_gray);
        btnResetGetCode.setTextColor(ContextCompat.getColor(this, R.color.gray_e6));
    }


    private void setCodeBtnEnable() {
        // Restores the idle look: the default label, the orange background and text colour, then
        // enabled.
        btnResetGetCode.onDestroy();
        btnResetGetCode.setText("获取验证码");
        btnResetGetCode.setBackgroundResource(R.drawable.edittext_bg_orange);
        btnResetGetCode.setTextColor(ContextCompat.getColor(this, R.color.orange_fb9f16));
        btnResetGetCode.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher reads all four fields rather than the changed text s, because one watcher is
        // shared by every input.
        if (StringUtils.isEmpty(etResetPsdAgain.getText().toString()) || StringUtils.isEmpty(etResetPsd.getText().toString()) || StringUtils.isEmpty(etResetCodeNum.getText().toString()) || StringUtils.isEmpty(etResetPhone.getText().toString())) {
            btnRegister.setEnabled(false);
        } else {
            btnRegister.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked, not the characters. A 10-character phone disables the button
        // and an 11-character one enables it. While TimeButton.isRun is true neither branch runs,
        // so a running countdown keeps its display.
        if (etResetPhone.getText().toString().length() != 11) {
            if (!TimeButton.isRun) {
                setCodeBtnNoEnable();
            }
        } else {
            if (!TimeButton.isRun) {
                setCodeBtnEnable();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls the button's onDestroy when leaving by back press, and the null check covers a
        // back press after the views are unbound.
        if (btnResetGetCode!=null){
            btnResetGetCode.onDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver before super.onDestroy and clears the field, pairing with the
        // registration in initView.
        if (smsReciver != null){
            unregisterReceiver(smsReciver);
            smsReciver = null;
        }
        super.onDestroy();
    }

    private void registSmsReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SMS_RECIVER);
        // Priority 1000 places this receiver ahead of lower-priority receivers of the same action
        // in an ordered broadcast.
        intentFilter.setPriority(1000);
        registerReceiver(smsReciver,intentFilter);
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
    public void showFailedError(String data) {

    }

    /**
     * The presenter calls these getters to read the current field text at the moment of each
     * request.
     */
    @Override
    public String getPhone() {
        return etResetPhone.getText().toString();
    }

    @Override
    public String getNewPsd() {
        return etResetPsd.getText().toString();
    }

    @Override
    public String getAgainPsd() {
        return etResetPsdAgain.getText().toString();
    }

    @Override
    public String getCodeNum() {
        return etResetCodeNum.getText().toString();
    }

    /**
     * When the code request fails, the get-code button returns to its idle enabled state so the
     * user can try again.
     */
    @Override
    public void showCodeFiald() {
        setCodeBtnEnable();
    }
}
