/*
 * Finds seven required views by id on the reset-password screen and assigns each one to the
 * matching field of the activity. The fields cover the phone, code, password and repeat-password
 * inputs, the get-code button, the submit button and the title bar. unbind sets all seven fields
 * back to null so the activity no longer holds the views.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class ResetPassWordActivity$$ViewBinder<T extends ResetPassWordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_reset_phone, "field 'etResetPhone'");
        target.etResetPhone = finder.castView(view, R.id.et_reset_phone, "field 'etResetPhone'");
        view = finder.findRequiredView(source, R.id.et_reset_code_num, "field 'etResetCodeNum'");
        target.etResetCodeNum = finder.castView(view, R.id.et_reset_code_num, "field 'etResetCodeNum'");
        view = finder.findRequiredView(source, R.id.btn_reset_get_code, "field 'btnResetGetCode'");
        target.btnResetGetCode = finder.castView(view, R.id.btn_reset_get_code, "field 'btnResetGetCode'");
        view = finder.findRequiredView(source, R.id.et_reset_psd, "field 'etResetPsd'");
        target.etResetPsd = finder.castView(view, R.id.et_reset_psd, "field 'etResetPsd'");
        view = finder.findRequiredView(source, R.id.et_reset_psd_again, "field 'etResetPsdAgain'");
        target.etResetPsdAgain = finder.castView(view, R.id.et_reset_psd_again, "field 'etResetPsdAgain'");
        view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
        // The field is named btnRegister, but on this screen it is the submit button for the
        // password reset.
        target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        // castView converts each found view to its field's own type, such as ClearEditText,
        // TimeButton, Button or CommonTitle.
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    }

    @Override
    public void unbind(T target) {
        target.etResetPhone = null;
        target.etResetCodeNum = null;
        target.btnResetGetCode = null;
        target.etResetPsd = null;
        target.etResetPsdAgain = null;
        target.btnRegister = null;
        target.actionBar = null;
    }
}
