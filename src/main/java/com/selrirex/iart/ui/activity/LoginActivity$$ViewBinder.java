/*
 * Connects the LoginActivity layout to its fields: bind looks up each view by resource id in
 * source and stores it on the target, cast to the field's declared type, and unbind clears the
 * same nine fields again. The two methods must stay in step, so a field added to one needs its
 * matching line in the other.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class LoginActivity$$ViewBinder<T extends com.selrirex.iart.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is absent from
   * source, so every one of these nine views must exist in the layout; the local view is reused as
   * scratch between lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_username, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_userpassword, "field 'etPassWord'");
    target.etPassWord = finder.castView(view, R.id.et_userpassword, "field 'etPassWord'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.btn_login_register, "field 'btnLoginRegister'");
    target.btnLoginRegister = finder.castView(view, R.id.btn_login_register, "field 'btnLoginRegister'");
    view = finder.findRequiredView(source, R.id.btn_forgot_psw, "field 'btnForgotPsw'");
    target.btnForgotPsw = finder.castView(view, R.id.btn_forgot_psw, "field 'btnForgotPsw'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.ll_weixin_login, "field 'llWeixinLogin'");
    target.llWeixinLogin = finder.castView(view, R.id.ll_weixin_login, "field 'llWeixinLogin'");
    view = finder.findRequiredView(source, R.id.ll_QQ_login, "field 'llQQLogin'");
    target.llQQLogin = finder.castView(view, R.id.ll_QQ_login, "field 'llQQLogin'");
    view = finder.findRequiredView(source, R.id.ll_xinlang_login, "field 'llXinlangLogin'");
    target.llXinlangLogin = finder.castView(view, R.id.ll_xinlang_login, "field 'llXinlangLogin'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, so any code touching them
   * after this sees null.
   */
  @Override public void unbind(T target) {
    target.etUserName = null;
    target.etPassWord = null;
    target.btnLogin = null;
    target.btnLoginRegister = null;
    target.btnForgotPsw = null;
    target.actionBar = null;
    target.llWeixinLogin = null;
    target.llQQLogin = null;
    target.llXinlangLogin = null;
  }
}
