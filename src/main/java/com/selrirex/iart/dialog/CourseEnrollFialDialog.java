/*
 * Shows the payment failure message passed in as fialMsg in a white dialog with 5dp rounded
 * corners, a swing entrance and a width scale of 0.85. Its button dismisses the dialog and
 * finishes the host Activity.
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
 * 课程购买 付款失败
 */

public class CourseEnrollFialDialog extends BaseDialog<CourseEnrollFialDialog> {


    /**
     * Held as an Activity rather than a Context so the close button can finish it.
     */
    private Activity mContext;
    private String fialMsg;
    private Button btnEnrollClose;

    public CourseEnrollFialDialog(Activity context,String fialMsg) {
        super(context);
        mContext = context;
        this.fialMsg=fialMsg;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.apply_course_no_dialog, null);
        btnEnrollClose = ViewFindUtils.find(inflate, R.id.btn_cancel);
        TextView msg = ViewFindUtils.find(inflate, R.id.txt_content);
        msg.setText(fialMsg);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    /**
     * Relies on onCreateView having already set btnEnrollClose.
     */
    @Override
    public void setUiBeforShow() {
        btnEnrollClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mContext.finish();
            }
        });
    }

    /**
     * Back only closes the dialog; unlike the button, it leaves the Activity running.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }
}
