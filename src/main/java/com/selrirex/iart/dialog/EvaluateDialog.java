/*
 * Offers one shared, bottom-aligned comment input dialog for whichever activity most recently
 * called getInstance. It sends non-blank text through CircleCommitPresent.submitCommit. Callers
 * must call getInstance and then builder. builder creates a new Dialog, binds its views and
 * attaches the listeners. The first getInstance registers an application lifecycle callback. When
 * an activity is destroyed, that callback clears the dialog, presenter and views if the dialog
 * belongs to that activity, and clears the stored activity if it matches. Sending disables the
 * send button until setCustonSendEnable turns it back on.
 */
package com.selrirex.iart.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.present.CircleCommitPresent;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

public class EvaluateDialog implements View.OnClickListener {

    /**
     * A fresh Dialog is created on each builder call, replacing the last one.
     */
    private Dialog dialog;
    /**
     * Held statically and replaced on every getInstance call, so builder always uses the activity
     * passed most recently. It and the dialog built on it are dropped when that activity is
     * destroyed.
     */
    private static Activity activity;
    /**
     * Created once and shared by all callers.
     */
    private static EvaluateDialog instance;
    private CircleCommitPresent presenter;
    private String dynamic_id;
    private String type;

    /**
     * This single callback is registered once and receives destroy events for every activity in
     * the application.
     */
    private final Application.ActivityLifecycleCallbacks releaseOnDestroy = new ActivityDestroyedCallbacks() {
        @Override
        public void onActivityDestroyed(Activity a) {
            releaseFor(a);
        }
    };

    private void releaseFor(Activity a) {
        // Fields are cleared only when the dialog's owner is the destroyed activity. Destroying
        // some other activity leaves a dialog that is in use untouched.
        if (dialog != null && dialog.getOwnerActivity() == a) {
            dialog = null;
            presenter = null;
            custonCancel = null;
            custonSend = null;
            custonTitle = null;
            relativelayout0 = null;
            etEvaluate = null;
        }
        if (activity == a) {
            activity = null;
        }
    }

    @Bind(R.id.custon_cancel)
    TextView custonCancel;
    @Bind(R.id.custon_send)
    TextView custonSend;
    @Bind(R.id.custon_title)
    TextView custonTitle;
    @Bind(R.id.relativelayout0)
    RelativeLayout relativelayout0;
    @Bind(R.id.et_evaluate)
    LimitedEditText etEvaluate;

    /**
     * The activity is replaced before the null check, so each call points builder at the caller's
     * activity.
     */
    public static EvaluateDialog getInstance(Activity aty) {
        activity = aty;
        if (instance == null) {
            synchronized (EvaluateDialog.class) {
                if (instance == null) {
                    instance = new EvaluateDialog();
                    // Registration sits inside the creation branch, so the callback is added
                    // exactly once.
                    aty.getApplication().registerActivityLifecycleCallbacks(instance.releaseOnDestroy);
                }
            }
        }
        return instance;
    }

    /**
     * builder needs a non-null activity, meaning getInstance has been called and that activity has
     * not been destroyed since.
     */
    public Dialog builder(CircleCommitPresent presenter, String dynamic_id, String type) {
        this.presenter = presenter;
        this.dynamic_id = dynamic_id;
        this.type = type;
        // 获取Dialog布局

        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        // Setting the owner is what lets releaseFor match this dialog to its activity.
        dialog.setOwnerActivity(activity);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        window.setContentView(R.layout.custom_dialog_evaluate);

        // 设置Dialog最小宽度为屏幕宽度
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置窗口弹出软键盘属性
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Plain assignment replaces any existing window flags, leaving only the dim flag, at 50
        // percent.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;

        window.setAttributes(params);
        // Binding happens after the content view is set, so the five ids can be found in the
        // dialog.
        ButterKnife.bind(this, dialog);

        setListener();
        return dialog;
    }

    private void setListener() {
        custonCancel.setOnClickListener(this);
        custonSend.setOnClickListener(this);
        etEvaluate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoft();
                }
            }
        });
    }

    /**
     * The null check covers calls made after release or before any builder call.
     */
    public void setCustonSendEnable(boolean enabled) {
        if (custonSend != null) {
            custonSend.setEnabled(enabled);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custon_cancel:
                hideSoft();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.custon_send:
                sendEvaluate();
                break;
        }
    }

    private void sendEvaluate() {
        // Whitespace-only input is rejected with a toast. Accepted text is submitted untrimmed.
        if (TextUtils.isEmpty(etEvaluate.getText().toString().trim())) {
            T.showShort(AysApplication.getInstance(), "说点什么吧！");
        } else {
            // The button is disabled before submitting, so a second tap cannot send the comment
            // twice while the request is pending.
            custonSend.setEnabled(false);
            presenter.submitCommit(dynamic_id, type, etEvaluate.getText().toString(), "0");
            hideSoft();
        }
    }

    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) etEvaluate.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etEvaluate.getWindowToken(), 0);
    }

    private void showSoft() {
        InputMethodManager imm = (InputMethodManager) etEvaluate.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard whenever the input gains focus.
        imm.showSoftInput(etEvaluate, InputMethodManager.SHOW_FORCED);
    }

}
