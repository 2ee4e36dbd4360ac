/*
 * Reads and writes notification switch settings through UserModel and reports to an
 * INewSettingView. Both success and failure callbacks stop early once the activity is finishing,
 * so a closing screen gets no toast or view update. requestFinish has no such check and still
 * calls hideLoading.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.NewSettingInfo;
import com.selrirex.iart.usercenter.view.INewSettingView;
import com.selrirex.iart.utils.T;

public class NewsSettingPresent {
    private INewSettingView view;
    private Activity activity;
    private UserModel model = new UserModel();

    public NewsSettingPresent(INewSettingView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }


    /**
     * fields is passed to the model as is. Success toasts the server message and calls
     * setSwitchSuccess. A server error or a transport failure toasts and calls setSwitchFaile.
     */
    public void setSwitch(String fields) {
        view.showLoading();
        model.newsSet(activity, fields, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (activity.isFinishing()) {
                    return;
                }
                if (response.isSuccess()) {
                    T.showShort(activity, response.getMessage());
                    view.setSwitchSuccess();
                } else {
                    T.showShort(activity, response.getMessage());
                    view.setSwitchFaile();
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                if (activity.isFinishing()) {
                    return;
                }
                T.showShort(activity, errorMsg);
                view.setSwitchFaile();

            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Loads the current settings. The parsed NewSettingInfo goes straight to getSettingSuccess,
     * and a failure only toasts, with no view callback.
     */
    public void getSwitch() {
        view.showLoading();
        model.getSwicth(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (activity.isFinishing()) {
                    return;
                }
                if (response.isSuccess()) {
                    NewSettingInfo info = response.parseObject(NewSettingInfo.class);
                    view.getSettingSuccess(info);
                } else {
                    T.showShort(activity, response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                if (activity.isFinishing()) {
                    return;
                }
                T.showShort(activity, errorMsg);

            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
