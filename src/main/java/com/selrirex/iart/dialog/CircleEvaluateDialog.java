/*
 * A bottom comment-input dialog shared through a single static instance. getInstance records the
 * current activity and, the first time, registers lifecycle callbacks on the Application. builder
 * then creates a Dialog owned by that activity, binds the views with ButterKnife and wires the
 * listeners, so builder must come after getInstance. Sending disables the send button and hands
 * the text to the presenter, and setCustonSendEnable lets the caller enable it again. When the
 * owning activity is destroyed, releaseFor drops the dialog, the presenter and the views so that
 * none of them keep it alive.
 */
package com.selrirex.iart.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.present.CircleCommitPresent;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

/**
 * 发圈评论框
 */
public class CircleEvaluateDialog implements View.OnClickListener {
    @Bind(R.id.custon_cancel)
    TextView custonCancel;
    @Bind(R.id.custon_send)
    TextView custonSend;
    @Bind(R.id.custon_title)
    TextView custonTitle;
    @Bind(R.id.et_evaluate)
    LimitedEditText etEvaluate;

    private Dialog dialog;
    /**
     * This is overwritten on every getInstance call, and builder attaches the next dialog to it.
     */
    private static Activity activity;
    private static CircleEvaluateDialog instance;
    private CircleCommitPresent presenter;
    private String dynamic_id;
    private String type;
    private String reply_level;

    /**
     * Only onActivityDestroyed is overridden. It is registered once, so it sees every activity in
     * the app, and releaseFor filters by owner.
     */
    private final Application.ActivityLifecycleCallbacks releaseOnDestroy = new ActivityDestroyedCallbacks() {
        @Override
        public void onActivityDestroyed(Activity a) {
            releaseFor(a);
        }
    };

    /**
     * The two checks are independent. The dialog state is cleared only when its owner is the
     * destroyed activity, and the static activity is cleared whenever it matches, even if a later
     * getInstance has moved the dialog elsewhere.
     */
    private void releaseFor(Activity a) {
        if (dialog != null && dialog.getOwnerActivity() == a) {
            dialog = null;
            presenter = null;
            custonCancel = null;
            custonSend = null;
            custonTitle = null;
            etEvaluate = null;
        }
        if (activity == a) {
            activity = null;
        }
    }

    /**
     * The activity is replaced on every call, but the instance is created, and the callbacks
     * registered, only once, inside the double-checked lock.
     */
    public static CircleEvaluateDialog getInstance(Activity aty) {
        activity = aty;
        if (instance == null) {
            synchronized (CircleEvaluateDialog.class) {
                if (instance == null) {
                    instance = new CircleEvaluateDialog();
                    aty.getApplication().registerActivityLifecycleCallbacks(instance.releaseOnDestroy);
                }
            }
        }
        return instance;
    }

    public Dialog builder(CircleCommitPresent presenter, String dynamic_id, String type, String reply_level) {
        this.presenter = presenter;
        this.dynamic_id = dynamic_id;
        this.type = type;
        this.reply_level = reply_level;
        // Each builder call creates a new Dialog and rebinds the fields, so the click handlers act
        // on the most recent dialog.
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setOwnerActivity(activity);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        window.setContentView(R.layout.custom_dialog_evaluate);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The keyboard is requested as soon as the window shows.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Assigning the flags replaces any existing window flags instead of adding to them.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // Binding must follow setContentView, because the views are looked up in the dialog, and
        // setListener needs the bound fields.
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

    public void setCustonSendEnable(boolean isEnable) {
        // The null check covers calls made after releaseFor has cleared the views.
        if (custonSend != null) {
            custonSend.setEnabled(isEnable);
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
        // Whitespace-only input is rejected, but the untrimmed text is sent, so " hi " keeps its
        // spaces.
        if (TextUtils.isEmpty(etEvaluate.getText().toString().trim())) {
            T.showShort(AysApplication.getInstance(), "说点什么吧！");
        } else {
            // The send button stays disabled until the caller re-enables it with
            // setCustonSendEnable(true).
            custonSend.setEnabled(false);
            presenter.submitCommit(dynamic_id, type, etEvaluate.getText().toString(), reply_level);
            hideSoft();
        }
    }

    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) etEvaluate.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etEvaluate.getWindowToken(), 0);
    }

    private void showSoft() {
        InputMethodManager imm = (InputMethodManager) etEvaluate.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as hideSoft does on
        // cancel and send.
        imm.showSoftInput(etEvaluate,InputMethodManager.SHOW_FORCED);
    }
}
