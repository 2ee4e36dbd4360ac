/*
 * Runs the sign-in screen, which offers two routes. Account login is handed to LoginPresent, and
 * this activity exposes the typed phone and password to it through getPhone and getPsd. Three
 * social-login buttons instead start authorization through mShareAPI. umAuthListener then records
 * the platform type, user id and token in thirdLoginInfo and passes them to loginPresent.thirdBind
 * together with umGetInfoListener, whose callback adds the user name and icon and opens the bind
 * screen. The login button is enabled only while both text fields hold text.
 */
package com.selrirex.iart.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.ThirdLoginInfo;
import com.selrirex.iart.present.LoginPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.LoginView;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginView, TextWatcher {

  @Bind(R.id.et_username)
  EditText etUserName;
  @Bind(R.id.et_userpassword)
  EditText etPassWord;
  @Bind(R.id.btn_login)
  Button btnLogin;
  @Bind(R.id.btn_login_register)
  TextView btnLoginRegister;
  @Bind(R.id.btn_forgot_psw)
  TextView btnForgotPsw;
  @Bind(R.id.action_bar)
  CommonTitle actionBar;
  //三个第三方登陆button
  @Bind(R.id.ll_weixin_login)
  LinearLayout llWeixinLogin;
  @Bind(R.id.ll_QQ_login)
  LinearLayout llQQLogin;
  @Bind(R.id.ll_xinlang_login)
  LinearLayout llXinlangLogin;

  private static final String SHOWCASE_ID = "loginactivity";

  private UMShareAPI mShareAPI = null;
  private String uuid = "";
  private String accessToken = "";
  private String userName = "";
  private String userIcon = "";
  /**
   * Platform code: 1 for SHARE_MEDIA.WEIXIN, 2 for QQ and 3 for any other platform, and 0 until an
   * authorization completes.
   */
  private int third_type = 0;
  /**
   * Filled in two steps, first type, uuid and token after authorization, then user name and icon
   * after the profile callback, before it is handed to the bind screen.
   */
  private ThirdLoginInfo thirdLoginInfo = new ThirdLoginInfo();

  /**
   * Public static, so the live instance is reachable without a reference to this object; set in
   * initView and cleared in onDestroy.
   */
  public static LoginActivity activity;
  //"login" extra passed in by the caller
  public static int key = 0;
  /**
   * Only read from the intent when key is 2.
   */
  public static String id = "";
  private LoginPresent loginPresent;

  @Override public void initLayoutResID() {
    layoutResID = R.layout.activity_login;
  }

  @Override public void initView() {
    activity = this;
    initButton();
    // Because key and id are static, a launch without the "login" extra keeps earlier values. For
    // example, login=2 with id "a1" sets key 2 and id "a1", and a later login=1 sets key 1 but
    // leaves id "a1".
    Intent intent = getIntent();
    if (intent.hasExtra("login")) {
      key = intent.getIntExtra("login", 0);
      if (key == 2) {
        id = intent.getStringExtra("id");
      }
    }
    // The presenter receives key and id only once, here, so the extras must be read before this
    // line.
    loginPresent = new LoginPresent(this, this, key, id);
    mShareAPI = UMShareAPI.get(this);
  }

  private void initButton() {
    // Prefills the last saved account and moves focus to the password field. This runs before the
    // text watchers are added, so this setText does not trigger onTextChanged.
    if (SPUtils.contains(this, "user_account")) {
      String userAccount = (String) SPUtils.readObject(LoginActivity.this, "user_account");

      if (!TextUtils.isEmpty(userAccount)) {
        etUserName.setText(userAccount);
        etPassWord.requestFocus();
      }
    }

    actionBar.getLeftRes().setOnClickListener(this);
    btnLogin.setOnClickListener(this);
    etPassWord.addTextChangedListener(this);
    etUserName.addTextChangedListener(this);
    btnLoginRegister.setOnClickListener(this);
    btnForgotPsw.setOnClickListener(this);
    llWeixinLogin.setOnClickListener(this);
    llQQLogin.setOnClickListener(this);
    llXinlangLogin.setOnClickListener(this);
  }

  @Override
  public void onClickListener(View v) {
    // Nothing happens at all when CommonUtil.isFastClick returns true.
    if (!CommonUtil.isFastClick()) {
      switch (v.getId()) {
        case R.id.btn_login:
          loginPresent.login();
          break;
        case R.id.btn_login_register:
          Intent registerIntent = new Intent(LoginActivity.this, RegisterActivity.class);
          startActivity(registerIntent);
          break;
        case R.id.btn_forgot_psw:
          Intent fogetIntent = new Intent(LoginActivity.this, ResetPassWordActivity.class);
          startActivity(fogetIntent);
          break;
        case R.id.ll_weixin_login:
          onClickAuth(llWeixinLogin);
          break;
        case R.id.ll_QQ_login:
          onClickAuth(llQQLogin);
          break;
        case R.id.ll_xinlang_login:
          onClickAuth(llXinlangLogin);
          break;
        case R.id.left_res:
          // Subscribers to String events on the default EventBus receive "login_back" before this
          // screen closes.
          EventBus.getDefault().post("login_back");
          onBackPressed();
          break;
      }
    }
  }

  @Override public void showLoading() {
    showProgress();
  }

  @Override public void hideLoading() {
    hideProgress();
  }

  @Override public void showSuccess() {
  }

  @Override public void showFailedError(String err) {
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void onDestroy() {
    // The check keeps a newer instance that already replaced the static reference from being
    // cleared by an older one.
    if (activity == this) {
      activity = null;
    }
    super.onDestroy();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Both fields share this watcher, so it runs on edits to either. For example, username "138"
    // with an empty password disables the button, and typing one password character enables it.
    if (!StringUtils.isEmpty(etUserName.getText().toString()) && !StringUtils.isEmpty(
        etPassWord.getText().toString())) {
      btnLogin.setEnabled(true);
    } else {
      btnLogin.setEnabled(false);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override public void onBackPressed() {
    // If MainActivity is not in the foreground, it is opened first, so leaving login lands on the
    // main screen.
    if (!MainActivity.isForeground) {
      Goto.toMainActivity(this);
    }
    finish();
    super.onBackPressed();
  }

  @Override public String getPhone() {
    return etUserName.getText().toString();
  }

  @Override public String getPsd() {
    return etPassWord.getText().toString();
  }

  /**
   * Receives the result of doOauthVerify; on success it starts the second step by asking
   * loginPresent to bind with the returned credentials.
   */
  private UMAuthListener umAuthListener = new UMAuthListener() {
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
      accessToken = data.get("access_token");
      if (platform.equals(SHARE_MEDIA.WEIXIN)) {
        third_type = 1;
        // For WEIXIN the uuid comes from the "unionid" key, while QQ and every other platform use
        // "uid".
        uuid = data.get("unionid");
        accessToken = data.get("access_token");
      } else if (platform.equals(SHARE_MEDIA.QQ)) {
        third_type = 2;
        uuid = data.get("uid");
        accessToken = data.get("access_token");
      } else {
        third_type = 3;
        uuid = data.get("uid");
        accessToken = data.get("access_token");
      }
      thirdLoginInfo.type = third_type;
      thirdLoginInfo.accessToken = accessToken;
      thirdLoginInfo.uuid = uuid;
      // umGetInfoListener is passed along here; its callback continues the flow once user details
      // arrive.
      loginPresent.thirdBind(third_type, uuid, accessToken, platform, mShareAPI, umGetInfoListener);
    }

    @Override public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override public void onCancel(SHARE_MEDIA platform, int action) {
      Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
    }
  };

  /**
   * Second step of social login: reads the user's display name and icon and then leaves for the
   * bind screen.
   */
  private UMAuthListener umGetInfoListener = new UMAuthListener() {
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      if (platform.equals(SHARE_MEDIA.WEIXIN)) {
        third_type = 1;
        userName = data.get("screen_name");
        userIcon = data.get("profile_image_url");
      } else if (platform.equals(SHARE_MEDIA.QQ)) {
        third_type = 2;
        userName = data.get("screen_name");
        userIcon = data.get("profile_image_url");
      } else {
        third_type = 3;
        // Platforms other than WEIXIN and QQ have their name and icon read from the "userName" and
        // "_hd" keys instead.
        userName = data.get("userName");
        userIcon = data.get("_hd");
      }
      thirdLoginInfo.type = third_type;
      thirdLoginInfo.userName = userName;
      thirdLoginInfo.userIcon = userIcon;
      //获取用户信息后跳转到绑定选择页面
      Goto.toThirdBind(LoginActivity.this, thirdLoginInfo);
    }

    @Override public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override public void onCancel(SHARE_MEDIA platform, int action) {
      Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
    }
  };

  /**
   * Maps the clicked view's id to a SHARE_MEDIA value and starts authorization, with
   * umAuthListener receiving the outcome.
   */
  public void onClickAuth(View view) {
    SHARE_MEDIA platform = null;
    if (view.getId() == R.id.ll_xinlang_login) {
      platform = SHARE_MEDIA.SINA;
    } else if (view.getId() == R.id.ll_QQ_login) {
      platform = SHARE_MEDIA.QQ;
    } else if (view.getId() == R.id.ll_weixin_login) {
      platform = SHARE_MEDIA.WEIXIN;
    }
    mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so mShareAPI receives results of activities started during authorization.
    mShareAPI.onActivityResult(requestCode, resultCode, data);
  }
}
