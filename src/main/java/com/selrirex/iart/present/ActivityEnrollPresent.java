/*
 * Submits an activity enrolment form through InformationModel. The submit button stays disabled
 * until requestFinish, which blocks repeat taps while a request is pending. On success the reply
 * decides the next step: with a trade number it opens payment and closes the enrol screens, and
 * without one it shows a confirmation dialog.
 */
package com.selrirex.iart.present;

import android.app.Activity;
import android.widget.Button;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.campaign.model.ActivityEnrollInfo;
import com.selrirex.iart.campaign.view.ActivityDetailWebView;
import com.selrirex.iart.campaign.view.ActivityEnrollActivity;
import com.selrirex.iart.campaign.view.ActivityEnrollConfirmActivity;
import com.selrirex.iart.dialog.ActivityEnrollDialog;
import com.selrirex.iart.model.InformationModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class ActivityEnrollPresent {
    private CommonView view;
    private Activity activity;
    private InformationModel model = new InformationModel();
    /**
     * The button is kept so it can be disabled for the life of the request.
     */
    private Button button;

    public ActivityEnrollPresent(CommonView view, Activity activity, Button button) {
        this.view = view;
        this.activity = activity;
        this.button = button;
    }

    public void activityEnroll(String activityId, String name, String age,
                               String sex, String mobile, String photo,
                               String majorId, String contact) {
        view.showLoading();
        // Re-enabled only in requestFinish. If that call never arrives, the button stays disabled.
        button.setEnabled(false);
        model.activityEnroll(activity, activityId, name, age, sex, mobile,
                photo, majorId, contact, new OnRequestListener() {
                    @Override
                    public void requestSuccess(BaseResponseBean bean) {
                        if (bean.isSuccess()) {
                            Logger.d(bean.toString());
                            ActivityEnrollInfo info = bean.parseObject(ActivityEnrollInfo.class);
                            // A null parse result shows the server message and stops, so nothing
                            // below needs a null check.
                            if (info == null) {
                                T.showShort(activity, bean.getMessage());
                                return;
                            }
                            // A non-empty trade number leads to payment, with the member id turned
                            // into a String by concatenating it with "".
                            if (!StringUtils.isEmpty(info.getOutTradeNo())) {
                                Goto.toPay(activity, info.getActivityMemberId() + "");
                                // The enrol screens and the web detail clear their static
                                // references when destroyed, so any may be null here.
                                if (ActivityEnrollConfirmActivity.instance != null) {
                                    ActivityEnrollConfirmActivity.instance.finish();
                                }
                                if (ActivityEnrollActivity.instance != null) {
                                    ActivityEnrollActivity.instance.finish();
                                }
                                if (ActivityDetailWebView.instener != null) {
                                    ActivityDetailWebView.instener.finish();
                                }
                            } else {
                                // Without a trade number, the dialog gets the member id and help
                                // phone number. Calling setCanceledOnTouchOutside(false) stops
                                // taps outside from dismissing it.
                                ActivityEnrollDialog dialog = new ActivityEnrollDialog(activity, info.getActivityMemberId(), info.getHelpTel());
                                dialog.show();
                                dialog.setCanceledOnTouchOutside(false);
                            }
                        } else {
                            T.showShort(activity, bean.getMessage());
                        }
                    }

                    @Override
                    public void requestFailed(String error) {
                        T.showShort(activity, error);
                    }

                    @Override
                    public void requestFinish() {
                        button.setEnabled(true);
                        view.hideLoading();
                    }
                });
    }

}
