/*
 * Binds a third-party login to a phone number: the user types a phone number, asks for an SMS
 * code, and submits both through ThridBindPresent, which reports back through the ThirdBindView
 * methods here. The ThirdLoginInfo read from the launching intent's "data" extra supplies the type
 * sent with the code request and the object passed to bindAccount. A receiver registered in
 * initView hands incoming SMS to the handler, which fills in the code field. The shared text
 * watcher enables the bind button only when both fields are non-empty, and enables the code button
 * only for an 11-character phone number.
 */
package com.selrirex.iart.usercenter.widget;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.dialog.DialogUtils;
import com.selrirex.iart.model.info.CodeNumInfo;
import com.selrirex.iart.model.info.ThirdLoginInfo;
import com.selrirex.iart.present.ThridBindPresent;
import com.selrirex.iart.receiver.SMSBroadcastReceiver;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.ThirdBindView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.ClearEditText;
import com.selrirex.iart.widget.TimeButton;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.yolanda.nohttp.Logger;

/**
 * 第三方账号绑定
 */
public class ThirdBindActivity extends BaseActivity implements ThirdBindView, TextWatcher{
  /**
   * title
   */
  @Bind(R.id.action_bar)
  CommonTitle actionBar;
  /**
   * 手机号
   */
  @Bind(R.id.et_phone_num)
  ClearEditText etPhoneNum;
  /**
   * 验证码
   */
  @Bind(R.id.et_code_num)
  ClearEditText etCodeNum;
  /**
   * 获取验证码按钮
   */
  @Bind(R.id.btn_get_code)
  TimeButton btnGetCode;
  /**
   * 绑定按钮
   */
  @Bind(R.id.btn_register)
  Button btnRegister;

  /**
   * handler处理短信接受code
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Only what value 1 is handled: the bundle's "messagecode" string replaces the code field's
      // text and the field takes focus; other values are ignored.
      switch (msg.what) {
        case 1:
          String codeMsg = msg.getData().getString("messagecode");
          Logger.d("得到的code" + codeMsg);
          etCodeNum.setText(codeMsg);
          etCodeNum.requestFocus();
          break;
      }
    }
  };

  /**
   * 短信接收广播
   */
  private SMSBroadcastReceiver smsReceiver;

  private ThridBindPresent thridBindPresent;

  /**
   * Set from the intent's "data" extra in initView; the get-code click uses its type field and the
   * bind click passes the whole object on.
   */
  private ThirdLoginInfo data;

  @Override
  public void initLayoutResID() {
    layoutResID = R.layout.login_apple_mobile;
  }

  @Override
  public void initView() {

   Intent intent = getIntent();
    if(intent != null){
      data = (ThirdLoginInfo) intent.getSerializableExtra("data");
    }
    // The SMS receiver is registered here and unregistered in onBackPressed or onDestroy.
    registSmsReciver();
    // The code button starts disabled because the phone field is still empty; afterTextChanged
    // enables it once 11 characters are typed.
    setCodeBtnNoEnable();
    initButton();

    // Built after the views and data are in place; the clicks handled in onClickListener go
    // through it.
    thridBindPresent = new ThridBindPresent(this,this);
  }

  /**
   * 初始化按钮
   */
  private void initButton() {

    actionBar.setCenterText("第三方帐号绑定");
    actionBar.getLeftRes().setOnClickListener(this);
    //监听
    btnGetCode.setOnClickListener(this);
    btnRegister.setOnClickListener(this);
    etPhoneNum.addTextChangedListener(this);
    etCodeNum.addTextChangedListener(this);
  }

  @Override
  public void onClickListener(View v) {
    switch (v.getId()) {
      case R.id.btn_get_code://获取验证码
        // Sends the fixed first argument "4" and the third-party type turned into a string.
        thridBindPresent.getCodeNum("4", data.type + "");
        break;
      case R.id.btn_register://绑定账号
        thridBindPresent.bindAccount(data);

        break;
      // left_res is the title's left view, which initButton wired to this listener.
      case R.id.left_res:
        onBackPressed();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // After the default back handling, the code button's onDestroy is called and the SMS receiver
    // is unregistered and nulled, so the later onDestroy skips it.
    if (btnGetCode != null) {
      btnGetCode.onDestroy();
    }
    if (smsReceiver != null) {
      unregisterReceiver(smsReceiver);
      smsReceiver = null;
    }
  }

  @Override
  protected void onDestroy() {
    // The null check keeps this from unregistering a receiver that onBackPressed already removed;
    // unregistering one that is not registered throws IllegalArgumentException.
    if (smsReceiver != null) {
      unregisterReceiver(smsReceiver);
      smsReceiver = null;
    }
    super.onDestroy();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Both fields share this watcher, so any edit re-checks both; e.g. an 11-digit phone with an
    // empty code leaves bind disabled.
    if (StringUtils.isEmpty(etCodeNum.getText().toString()) || StringUtils
        .isEmpty(etPhoneNum.getText().toString())) {
      btnRegister.setEnabled(false);
    } else {
      btnRegister.setEnabled(true);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Exactly 11 characters enables the code button and any other length disables it, e.g. 10
    // characters disables it. Neither happens while TimeButton.isRun is true, so the button keeps
    // its current state during that time.
    if (etPhoneNum.getText().toString().length() != 11) {
      if (!TimeButton.isRun) {
        setCodeBtnNoEnable();
      }
    } else {
      if (!TimeButton.isRun) {
        setCodeBtnEnable();
      }
    }
  }
  /**
   * set button no enable
   */
  private void setCodeBtnNoEnable() {
    btnGetCode.setEnabled(false);
    btnGetCode.setBackgroundResource(R.drawable.edit_radius_gray);
    btnGetCode.setTextColor(ContextCompat.getColor(ThirdBindActivity.this,R.color.gray_e6));
  }
  /**
   * set button enable
   */
  private void setCodeBtnEnable() {
    // Calls the button's onDestroy before restoring the idle text, orange look and enabled state.
    btnGetCode.onDestroy();
    btnGetCode.setText("获取验证码");
    btnGetCode.setBackgroundResource(R.drawable.edittext_bg_orange);
    btnGetCode.setTextColor(ContextCompat.getColor(ThirdBindActivity.this,R.color.orange_fb9f16));
    btnGetCode.setEnabled(true);
  }
  private void registSmsReciver(){
    IntentFilter filter = new IntentFilter();
    // Listens for the system SMS-received broadcast at the highest priority value; the receiver
    // gets the handler so it can pass the code back to the screen.
    filter.addAction("android.provider.Telephony.SMS_RECEIVED");
    filter.setPriority(Integer.MAX_VALUE);
    //注册广播
    smsReceiver = new SMSBroadcastReceiver(handler);
    registerReceiver(smsReceiver, filter);
  }

  @Override
  public String getPhone() {
    return etPhoneNum.getText().toString();
  }

  @Override
  public String getCodeNum() {
    return etCodeNum.getText().toString();
  }

  @Override
  public void showThirdSuccess(CodeNumInfo info) {
    // An is_bind of 1 resets the code button and shows a dialog offering login; any other value
    // tells the user to check for the code.
    if(info.is_bind==1){
      setCodeBtnEnable();
      String tip_content="该手机号与第三方账号已绑定";
      showThirdDialog(tip_content);
    }else{
      T.showShort(this,"请注意查收验证码!");
    }
  }
  @Override
  public void showCodeFiald() {
    // A failed code request re-enables the button so the user can ask again.
    setCodeBtnEnable();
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
    T.showShort(this,error);
  }
  /**
   * 提示dialog
   * @param content
   */
  private void showThirdDialog(String content){
    // Cancel only dismisses the dialog; login opens the login screen and then dismisses it.
    final Dialog dialog = DialogUtils.getCenterDialog(ThirdBindActivity.this,R.layout.login_apple_mobile_dialog);
    TextView txtContent= (TextView) dialog.findViewById(R.id.txt_content);
    txtContent.setText(content);
    dialog.findViewById(R.id.txt_bind_mobile_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.findViewById(R.id.txt_bind_mobile_login).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Goto.toLoginActivity(context);
        dialog.dismiss();
      }
    });
    dialog.show();
  }
}
