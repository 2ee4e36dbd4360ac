/*
 * Connects the password-change screen's seven view fields to views in its layout and later
 * releases them. bind fills each field in turn and unbind clears the same seven, so a field added
 * to one list must also be added to the other.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.TimeWhiteButton;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class ModifyPassWordActivity$$ViewBinder<T extends ModifyPassWordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps. findRequiredView looks the id up under source and fails,
        // naming the quoted field, when nothing is found. castView then converts the view to the
        // field's declared type, such as EditText here or TimeWhiteButton below.
        view = finder.findRequiredView(source, R.id.et_modify_code_num, "field 'etModifyCodeNum'");
        target.etModifyCodeNum = finder.castView(view, R.id.et_modify_code_num, "field 'etModifyCodeNum'");
        view = finder.findRequiredView(source, R.id.btn_reset_get_code, "field 'btnResetGetCode'");
        target.btnResetGetCode = finder.castView(view, R.id.btn_reset_get_code, "field 'btnResetGetCode'");
        view = finder.findRequiredView(source, R.id.et_modify_new, "field 'etModifyNew'");
        target.etModifyNew = finder.castView(view, R.id.et_modify_new, "field 'etModifyNew'");
        view = finder.findRequiredView(source, R.id.et_modify_confirm, "field 'etModifyConfirm'");
        target.etModifyConfirm = finder.castView(view, R.id.et_modify_confirm, "field 'etModifyConfirm'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view = finder.findRequiredView(source, R.id.et_modify_phone, "field 'etModifyPhone'");
        target.etModifyPhone = finder.castView(view, R.id.et_modify_phone, "field 'etModifyPhone'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    }

    /**
     * Setting the fields to null lets the activity drop its references to the views, and any code
     * that reads these fields after this point gets null.
     */
    @Override public void unbind(T target) {
        target.etModifyCodeNum = null;
        target.btnResetGetCode = null;
        target.etModifyNew = null;
        target.etModifyConfirm = null;
        target.btnLogin = null;
        target.etModifyPhone = null;
        target.actionBar = null;
    }
}
