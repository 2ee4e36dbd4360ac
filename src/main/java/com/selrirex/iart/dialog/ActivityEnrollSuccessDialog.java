/*
 * Shows a rounded white dialog after a successful enrollment, with an optional hotline line. Its
 * button and Back both dismiss the dialog and finish the host activity, and neither one navigates
 * anywhere. This sets it apart from ActivityEnrollDialog, which opens a detail page.
 */
package com.selrirex.iart.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.utils.ViewFindUtils;
import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 活动报名成功弹窗
 */
public class ActivityEnrollSuccessDialog extends BaseDialog<ActivityEnrollSuccessDialog> {

    /**
     * An Activity is required because closing the dialog also finishes it.
     */
    private Activity mContext;
    private Button btnEnrollDetail;

    private String helpTel;

    public ActivityEnrollSuccessDialog(Activity context, String helpTel) {
        super(context);
        this.mContext = context;
        this.helpTel = helpTel;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.dialog_activity_enroll_success,null);
        btnEnrollDetail = ViewFindUtils.find(inflate, R.id.btn_enroll_detail);

        TextView txtHelp = ViewFindUtils.find(inflate,R.id.txt_help_tel);
        // A null or empty number hides the hotline TextView; otherwise the number is shown after a
        // fixed label.
        if (helpTel != null && !TextUtils.isEmpty(helpTel)) {
            txtHelp.setVisibility(View.VISIBLE);
            txtHelp.setText("iArt客服热线 : " + helpTel);
        } else {
            txtHelp.setVisibility(View.GONE);
        }

        // White background with 5 dp rounded corners.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"),
                dp2px(5)));
        return inflate;

    }

    @Override
    public void setUiBeforShow() {
        // The button's handler is attached here because btnEnrollDetail is only assigned in
        // onCreateView.
        btnEnrollDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mContext.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back dismisses the dialog and finishes the host, as the button does.
        dismiss();
        mContext.finish();
    }
}
