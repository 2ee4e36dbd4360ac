/*
 * Provides one shared bottom sheet for replying to a circle comment. getInstance stores the
 * Activity in a static field, and builder must come right after it, because builder creates the
 * Dialog from that Activity and then clears the field. builder also lays out the window, binds the
 * views through ButterKnife and wires the buttons. Send checks the text, hands it to the presenter
 * and dismisses. Dismissal unbinds the views and drops the dialog and presenter, unless a newer
 * builder call has already replaced the dialog.
 */
package com.selrirex.iart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.selrirex.iart.present.EvaluateReplyPresent;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

public class CircleEvaluateReplyDialog implements View.OnClickListener{

    /**
     * Replaced on every getInstance call and cleared by builder once used, so each builder call
     * needs its own preceding getInstance.
     */
    private static Activity activity;
    private static CircleEvaluateReplyDialog instance;
    private Dialog dialog;
    private EvaluateReplyPresent presenter;
    private String comment_id;
    private String reply_level;


    /**
     * 得到该类的实例
     *
     * */
    public static CircleEvaluateReplyDialog getInstance(Activity aty) {
        activity = aty;
        // Double-checked creation: the lock is only taken while no instance exists, and the inner
        // test keeps two threads that both saw null from creating two objects.
        if (instance == null) {
            synchronized (CircleEvaluateReplyDialog.class) {
                if (instance == null)
                    instance = new CircleEvaluateReplyDialog();
            }
        }
        return instance;
    }

    public Dialog builder(EvaluateReplyPresent presenter,String dynamic_id, String reply_level,String userName) {

        this.presenter = presenter;
        this.comment_id = dynamic_id;
        this.reply_level = reply_level;
        // 获取Dialog布局
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        activity = null;
        // Lets the listener tell its own dialog apart from a newer one that a later builder call
        // stores in the same field. Without the check, closing an old dialog would unbind the
        // views of the current one.
        final Dialog built = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == built) {
                    ButterKnife.unbind(CircleEvaluateReplyDialog.this);
                    dialog = null;
                    CircleEvaluateReplyDialog.this.presenter = null;
                }
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        window.setContentView(R.layout.custom_dialog_evaluate);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        //    设置灰度值
        attributes.flags = 2;

        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);

        // Must follow setContentView, since the required views are looked up in the dialog's
        // content and binding fails without them.
        ButterKnife.bind(this,dialog);
        setListener(userName);
        return dialog;
    }


    @Bind(R.id.custon_cancel)
    TextView custonCancel;
    @Bind(R.id.custon_send)
    TextView custonSend;
    @Bind(R.id.et_evaluate)
    LimitedEditText etEvaluate;

    /**
     * A non-empty name becomes the hint, for example "abc" gives "回复  abc:". An empty or null name
     * keeps the layout's own hint.
     */
    private void setListener(String userName) {
        if(!TextUtils.isEmpty(userName)){
            etEvaluate.setHint("回复  " + userName + ":");
        }
        custonCancel.setOnClickListener(this);
        custonSend.setOnClickListener(this);
        etEvaluate.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoft();
                }
            }
        });
    }

    public void setCustonSendEnable(boolean enable){
        // Does nothing after dismissal, when unbind has set the field to null.
        if(custonSend != null){
            custonSend.setEnabled(enable);
        }
    }
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.custon_cancel:   //点击取消按钮

                hideSoft();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                break;

            case R.id.custon_send:  // 发送评论

                sendEvaluate();
                dialog.dismiss();
                break;

            default:
                break;
        }

    }


    private void sendEvaluate() {

        // Whitespace-only input counts as empty, but the text passed on is the untrimmed original.
        if(TextUtils.isEmpty(etEvaluate.getText().toString().trim())){
            T.showShort(AysApplication.getInstance(),"请输入评论内容！");
            return;
        }else{
            // Disabled before handing off to the presenter; setCustonSendEnable is the way to turn
            // it back on.
            custonSend.setEnabled(false);
            presenter.sendCircleEvaluateRepiy(reply_level, comment_id, "1", etEvaluate.getText().toString());
            hideSoft();
        }
    }


    private void hideSoft() {

        InputMethodManager imm = (InputMethodManager) etEvaluate.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etEvaluate.getWindowToken(), 0);
    }

    private void showSoft() {

        InputMethodManager imm = (InputMethodManager) etEvaluate.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which hideSoft does on
        // cancel and on a successful send.
        imm.showSoftInput(etEvaluate, InputMethodManager.SHOW_FORCED);
    }

}
