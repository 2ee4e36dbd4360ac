/*
 * Loads the registration info for one activity and shows it, or shows an error state on transport
 * failure.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.campaign.model.ActivityRegisterInfo;
import com.selrirex.iart.model.InformationModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.ActivityRegisterView;
import com.selrirex.iart.utils.T;

public class ActivityEnrollInfoPresent {
    private ActivityRegisterView view;
    private Activity activity;
    private InformationModel model = new InformationModel();

    public ActivityEnrollInfoPresent(ActivityRegisterView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void getActivityRegisterInfo(String activityId) {
        view.showLoading();
        model.getRegisterInfo(activity, activityId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Results are dropped once the Activity is finishing, but requestFinish below
                // still hides loading.
                if (!activity.isFinishing()) {
                    if (bean.isSuccess()) {
                        ActivityRegisterInfo infoBean = bean.parseObject(ActivityRegisterInfo.class);
                        // No null check here, so the view must accept a null infoBean when parsing
                        // yields nothing.
                        view.showSuccess(infoBean);
                    } else {
                        T.showShort(activity, bean.getMessage());
                    }
                }
            }

            @Override
            public void requestFailed(String error) {
                if (!activity.isFinishing()) {
                    // Only transport failures switch the view to its error state; an unsuccessful
                    // server reply just shows a toast.
                    T.showShort(activity, error);
                    view.showFailedError();
                }
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
