/*
 * Shows a rounded white dialog for a failed enrollment, with fialMsg as its text. The close button
 * dismisses the dialog and finishes the host activity. The pay button and Back only dismiss, which
 * leaves the host screen open.
 */
package com.selrirex.iart.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.utils.ViewFindUtils;
import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 活动报名失败弹窗
 */
public class ActivityEnrollFialDialog extends BaseDialog<ActivityEnrollFialDialog> {

    /**
     * Kept as an Activity so the close button can finish it.
     */
    private Activity mContext;

    private Button btnEnrollClose;

    private Button btnEnroll;

    private String helpTel;

    private String fialMsg;

    public ActivityEnrollFialDialog(Activity context, String helpTel, String fialMsg) {
        super(context);
        this.mContext = context;
        this.helpTel = helpTel;
        this.fialMsg = fialMsg;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.dialog_activity_enroll_failed, null);
        btnEnrollClose = ViewFindUtils.find(inflate, R.id.btn_enroll_close);
        btnEnroll = ViewFindUtils.find(inflate,R.id.btn_enroll_pay);

        TextView txtFial = ViewFindUtils.find(inflate,R.id.txt_fail_info);
        // The message is shown as passed in; a null message leaves the text empty.
        txtFial.setText(fialMsg);

        // White background with 5 dp rounded corners.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"),
                dp2px(5)));
        return inflate;

    }

    @Override
    public void setUiBeforShow() {
        btnEnrollClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mContext.finish();
            }
        });

        // This only dismisses, so the user stays on the host screen, unlike the close button
        // above.
        btnEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Back behaves like the pay button: it dismisses and leaves the host activity running.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }
}
