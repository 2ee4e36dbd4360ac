/*
 * Shows a rounded white dialog after a successful enrollment, with an optional help phone line and
 * a button that opens the enrollment detail for activityId. onCreateView inflates the layout and
 * stores the button in a field, and setUiBeforShow then attaches its click handler, so it relies
 * on that field already being set. Both the button and Back finish the host activity and any live
 * static instances of the enrollment screens.
 */
package com.selrirex.iart.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.selrirex.iart.campaign.view.ActivityEnrollActivity;
import com.selrirex.iart.campaign.view.ActivityEnrollConfirmActivity;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ViewFindUtils;
import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动报名成功弹窗
 */
public class ActivityEnrollDialog extends BaseDialog<ActivityEnrollDialog> {

    /**
     * Kept as an Activity rather than a Context because both the button and Back call finish on
     * it.
     */
    private Activity mContext;

    private Button btnEnrollDetail;

    private int activityId;

    private String helpTel;

    public ActivityEnrollDialog(Activity context, int activityId, String helpTel) {
        super(context);
        this.activityId = activityId;
        this.mContext = context;
        this.helpTel = helpTel;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.dialog_activity_enroll,null);
        btnEnrollDetail = ViewFindUtils.find(inflate, R.id.btn_enroll_detail);

        TextView txtTel = ViewFindUtils.find(inflate,R.id.txt_help_tel);

        // An empty help number hides the phone line entirely, so no bare label is shown.
        if (StringUtils.isEmpty(helpTel)) {
            txtTel.setVisibility(View.GONE);
        } else {
            txtTel.setVisibility(View.VISIBLE);
            txtTel.setText("电话咨询 : " + helpTel);
        }

        // White background with 5 dp rounded corners, set on the inflated root.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"),
                dp2px(5)));
        return inflate;

    }

    @Override
    public void setUiBeforShow() {
        btnEnrollDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog, opens the detail page, then finishes the confirm screen,
                // the enroll screen and the host. Back then does not land inside the enrollment
                // flow.
                dismiss();
                Goto.toActivityEnrollDetailActivity(mContext,activityId);
                if (ActivityEnrollConfirmActivity.instance != null) {
                    ActivityEnrollConfirmActivity.instance.finish();
                }
                if (ActivityEnrollActivity.instance != null) {
                    ActivityEnrollActivity.instance.finish();
                }
                mContext.finish();
            }
        });
    }

    /**
     * Back posts the "enroll_activity_success" string on the default EventBus before closing, so
     * subscribers to String events receive it. Unlike the detail button, it does not finish the
     * confirm screen and opens no detail page.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post("enroll_activity_success");
        dismiss();
        if (ActivityEnrollActivity.instance != null) {
            ActivityEnrollActivity.instance.finish();
        }
        mContext.finish();
    }
}
