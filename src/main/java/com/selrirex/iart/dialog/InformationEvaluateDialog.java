/*
 * Shows a comment box at the bottom of the screen and hands non-blank text to an EvaluatePresent,
 * together with the stored dynamic_id and type. getInstance records the activity and returns one
 * shared object. builder then creates the Dialog from that activity, binds the views and wires the
 * buttons, and dismissal clears both shared fields. Sending disables the send button and hides the
 * keyboard but does not dismiss the dialog, and setCustonSendEnable lets the caller enable the
 * button again.
 */
package com.selrirex.iart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.present.EvaluatePresent;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

/**
 * 首页资讯评论弹框
 */
public class InformationEvaluateDialog implements View.OnClickListener {

    private static InformationEvaluateDialog instance = null;
    private static Activity activity = null;
    private Dialog dialog;
    /**
     * Set by builder and used by sendEvaluate without a null check, so builder must receive a
     * presenter before send is tapped.
     */
    private EvaluatePresent presenter;
    private String dynamic_id;//动态id
    private String type; //评价类型

    @Bind(R.id.custon_cancel)
    TextView custonCancel;
    @Bind(R.id.custon_title)
    TextView custonTitle;
    @Bind(R.id.custon_send)
    TextView custonSend;
    @Bind(R.id.et_evaluate)
    LimitedEditText etEvaluate;

    public static InformationEvaluateDialog getInstance(Activity aty) {

        // Overwritten on every call, so builder uses the activity from the latest getInstance.
        activity = aty;

        if (instance == null) {
            synchronized (InformationEvaluateDialog.class) {
                if (instance == null) {
                    instance = new InformationEvaluateDialog();
                }
            }
        }
        return instance;
    }

    public Dialog builder(EvaluatePresent presenter,String dynamic_id,String type) {
        this.presenter = presenter;
        this.dynamic_id = dynamic_id;
        this.type = type;
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                synchronized (InformationEvaluateDialog.class) {
                    // Resets only if this object is still the shared instance and d is the dialog
                    // from the latest builder call, so an older dialog's dismissal cannot clear a
                    // newer one.
                    if (instance == InformationEvaluateDialog.this && dialog == d) {
                        instance = null;
                        activity = null;
                    }
                }
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT); // 此处可以设置dialog显示的位置
        window.setContentView(R.layout.custom_dialog_evaluate);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);

        // Needs the content view set above, and any id missing from that layout makes this call
        // fail.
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


    public void setCustonSendEnable(boolean enable) {
        // The fields stay null until builder binds them, so calling this earlier does nothing.
        if (custonSend != null) {
            custonSend.setEnabled(enable);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custon_cancel:
                hideSoft();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                break;
            case R.id.custon_send:
                sendEvaluate();
                break;
            default:
                break;
        }
    }

    private void sendEvaluate() {

        // The check uses the trimmed text, so "   " is rejected with a toast, but the presenter
        // receives the untrimmed text, so "  hi " is sent with its spaces.
        if(TextUtils.isEmpty(etEvaluate.getText().toString().trim())){
            T.showShort(AysApplication.getInstance(), "请输入评论内容！");
            return;
        }
        // Disabled before the presenter call so repeated taps cannot send twice; it stays disabled
        // until setCustonSendEnable(true) is called.
        custonSend.setEnabled(false);
        presenter.sendEvaluate(type,dynamic_id,etEvaluate.getText().toString());
        hideSoft();
    }


    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) etEvaluate.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etEvaluate.getWindowToken(), 0);
    }

    private void showSoft() {
        InputMethodManager imm = (InputMethodManager) etEvaluate.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etEvaluate, InputMethodManager.SHOW_FORCED);
    }
}
