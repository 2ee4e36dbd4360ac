/*
 * Shows a purchase success dialog with the same look as the failure dialog, plus an optional help
 * phone line. Its close button dismisses the dialog, then either opens the user's courses or posts
 * "enroll_course_success" on the default EventBus, depending on comeWhere. Finally it finishes the
 * host Activity.
 */
package com.selrirex.iart.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ViewFindUtils;
import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import org.greenrobot.eventbus.EventBus;

/**
 *课程购买成功
 */

public class CourseEnrollSuccessDialog extends BaseDialog<CourseEnrollSuccessDialog> {

    private Activity mContext;

    private Button btnClose;
    /**
     * Starts out empty, but the constructor always overwrites it, so it may still be null.
     */
    private String helpTel = "";
    /**
     * A value of 1 makes the close button call Goto.toMyCourse; any other value posts the event
     * instead.
     */
    private int comeWhere;

    public CourseEnrollSuccessDialog(Activity context, String helpTel, int comeWhere) {
        super(context);
        mContext = context;
        this.helpTel = helpTel;
        this.comeWhere =comeWhere;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.apply_course_yes_dialog, null);
        btnClose = ViewFindUtils.find(inflate, R.id.btn_close);
        TextView tel = ViewFindUtils.find(inflate, R.id.txt_phone);
        // A null or empty number hides the line entirely rather than showing only the "联系电话 : "
        // label.
        if(helpTel!=null && !TextUtils.isEmpty(helpTel)){
            tel.setVisibility(View.VISIBLE);
            tel.setText("联系电话 : " + helpTel);
        }
        else{
            tel.setVisibility(View.GONE);
        }
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(comeWhere == 1){
                    Goto.toMyCourse(mContext);
                }else{
                    EventBus.getDefault().post("enroll_course_success");
                }
                // Runs on both branches, after the navigation call or the post.
                mContext.finish();
            }
        });
    }

    /**
     * Back dismisses the dialog and finishes the Activity without navigating or posting the event.
     */
    @Override
    public void onBackPressed() {
        dismiss();
        mContext.finish();
    }
}
