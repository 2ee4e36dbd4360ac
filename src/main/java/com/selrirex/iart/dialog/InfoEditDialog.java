/*
 * Shows a full-width dialog at the bottom of the screen with a length-limited text box, filled
 * with earlier content or else a hint. Accepted text is posted on the default EventBus as a
 * TeacherEditEBBean that carries the caller's type. getInstance must come first, because it
 * records the activity that builder then uses to create the Dialog, inflate the layout, bind the
 * views and attach listeners. Cancel and a successful send both hide the keyboard and dismiss, and
 * the dismiss listener clears the shared instance and activity.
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

import com.selrirex.iart.R;
import com.selrirex.iart.model.bean.TeacherEditEBBean;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 通栏Dialog
 */
public class InfoEditDialog implements View.OnClickListener {

    private static InfoEditDialog instance = null;
    /**
     * Replaced on every getInstance call, even when the instance already exists, so builder uses
     * the activity passed most recently.
     */
    private static Activity activity = null;
    private Dialog dialog;

    @Bind(R.id.custon_cancel)
    TextView custonCancel;
    @Bind(R.id.custon_send)
    TextView custonSend;
    @Bind(R.id.et_theme_content)
    LimitedEditText etThemeContent;

    private String hint;
    private String content;
    private int maxEms;
    private int type;


    public static InfoEditDialog getInstance(Activity aty) {

        activity = aty;

        // The second null test inside the lock stops two threads that both saw null from each
        // creating an object.
        if (instance == null) {
            synchronized (InfoEditDialog.class) {
                if (instance == null) {
                    instance = new InfoEditDialog();
                }
            }
        }
        return instance;
    }

    public Dialog builder(String content, String hint, int maxEms, int type) {

        this.hint = hint;
        this.content = content;
        this.maxEms = maxEms;
        this.type = type;

        // A new Dialog is made on every builder call and replaces the field, so the buttons only
        // ever dismiss the latest dialog.
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                synchronized (InfoEditDialog.class) {
                    // Shared state is reset only when this object is still the shared one and the
                    // dismissed dialog is the one built last, so dismissing an older dialog leaves
                    // a newer build in place.
                    if (instance == InfoEditDialog.this && dialog == d) {
                        instance = null;
                        activity = null;
                    }
                }
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT); // 此处可以设置dialog显示的位置
        // The layout must be set before ButterKnife.bind below, which looks up the ids inside the
        // dialog's content.
        window.setContentView(R.layout.custom_dialog_edit);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // The assignment replaces every existing window flag with dim-behind alone, and a
        // dimAmount of 0.5 darkens the screen behind halfway.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);

        // Binding has to come before setListener and setView, because both of them dereference the
        // bound fields.
        ButterKnife.bind(this, dialog);

        setListener();
        setView();

        return dialog;
    }

    private void setView() {
        // Text wins over hint: content "abc" is shown as text and the hint is never set, while
        // null or empty content shows the hint instead.
        if (!TextUtils.isEmpty(content)){
            etThemeContent.setText(content);
        }else {
            etThemeContent.setHint(hint);
        }
        etThemeContent.setLimitCount(maxEms);
    }

    private void setListener() {
        custonCancel.setOnClickListener(this);
        custonSend.setOnClickListener(this);
        etThemeContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoft();
                }
            }
        });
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
                // With maxEms 20, 21 characters show a toast and keep the dialog open with nothing
                // posted, while 20 characters pass.
                if (etThemeContent.getText().length()>maxEms){
                    T.showShort(activity,"输入内容过长");
                }else {
                    //这里将编辑框输入的内容发送出去
                    TeacherEditEBBean busBean = new TeacherEditEBBean();
                    busBean.setType(type);
                    busBean.setEditContent(etThemeContent.getText().toString());
                    EventBus.getDefault().post(busBean);

                    hideSoft();
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }


    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) etThemeContent.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etThemeContent.getWindowToken(), 0);
    }

    private void showSoft() {
        InputMethodManager imm = (InputMethodManager) etThemeContent.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etThemeContent, InputMethodManager.SHOW_FORCED);
    }
}
