/*
 * Looks up each of the five views the third-party binding screen needs by its resource id in the
 * given source and stores it, cast to the field's type, on the activity; unbind sets the same five
 * fields back to null. The description passed with each id names the field, so a layout missing
 * one of these ids makes bind fail with that field in the error.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class ThirdBindActivity$$ViewBinder<T extends com.selrirex.iart.usercenter.widget.ThirdBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id, then castView converts it to the field's declared type; the
    // description string only names the field in the error message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_code_num, "field 'etCodeNum'");
    target.etCodeNum = finder.castView(view, R.id.et_code_num, "field 'etCodeNum'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views, so any later use of them
    // sees null.
    target.actionBar = null;
    target.etPhoneNum = null;
    target.etCodeNum = null;
    target.btnGetCode = null;
    target.btnRegister = null;
  }
}
