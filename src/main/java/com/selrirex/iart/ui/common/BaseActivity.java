/*
 * Base for activities that supply a layout id and an abstract click handler. onCreate runs a fixed
 * sequence: progress HUD, optional EventBus registration, layout id, content view, ButterKnife
 * binding, then initView and initData. onDestroy undoes the HUD, bus and binding.
 */
package com.selrirex.iart.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.selrirex.iart.utils.KProgressHUDUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * This is static, so all subclasses share one value; initLayoutResID must assign it just
     * before setContentView reads it.
     */
    public static int layoutResID;
    public static final String ACTION_SMS_RECIVER = "android.provider.Telephony.SMS_RECEIVED";
    protected Activity context;
    protected KProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        progressHUD = KProgressHUDUtils.getInstance(this);
        // isUseEventBus must return the same value here and in onDestroy, so every register has a
        // matching unregister.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Order matters: the id must be set before setContentView. Binding needs the content view,
        // and it must happen before initView uses the bound fields.
        initLayoutResID();
        setContentView(layoutResID);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected void initData() {
    }

    protected void showProgress() {
        // The finishing check keeps the HUD from showing on an activity that is being torn down.
        if (!isFinishing() && !progressHUD.isShowing()) {
            progressHUD.show();
        }
    }

    protected void hideProgress() {
        progressHUD.dismiss();
    }

    protected void hideSoftInput(EditText view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

   public abstract void initLayoutResID();

    @Override
    public void onClick(View v) {
        // Subclasses handle clicks in onClickListener, and views bound with this as listener land
        // there.
        onClickListener(v);
    }

    public abstract void onClickListener(View v);

    public abstract void initView();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The HUD is dismissed so it does not outlive the activity's window.
        hideProgress();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
    }
}
