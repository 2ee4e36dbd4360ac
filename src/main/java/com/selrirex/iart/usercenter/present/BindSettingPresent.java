/*
 * Binds, unbinds and reads third-party account links through UserModel and reports each result to
 * an IBindSettingView. Every call shows loading first and hides it in requestFinish. Success and
 * failure handlers skip their work once the activity is finishing, so a closing screen gets no
 * toast or view update, while hideLoading still runs without that check.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.BindSettingInfo;
import com.selrirex.iart.usercenter.view.IBindSettingView;
import com.selrirex.iart.utils.T;

public class BindSettingPresent {


    private IBindSettingView view;
    private Activity activity;
    private UserModel model;

    public BindSettingPresent(IBindSettingView view, Activity activity) {
        model = new UserModel();
        this.view = view;
        this.activity = activity;
    }

    /**
     * Sends the third-party type, uuid and token. On success the reply is parsed into
     * BindSettingInfo and passed to setBindSuccess; a refusal or a transport error ends in
     * setBindFaile.
     */
    public void bindThreeAccount(String third_type, String uuid, String third_token) {
        view.showLoading();
        // 三方绑定
        model.bindThreeAccount(activity, third_type, uuid, third_token, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // A reply that arrives after the screen started finishing is dropped here.
                if (!activity.isFinishing()) {
                    if (bean.isSuccess()) {
                        BindSettingInfo info = bean.parseObject(BindSettingInfo.class);
                        view.setBindSuccess(info);
                    } else {
                        T.showShort(activity, bean.getMessage());
                        view.setBindFaile();
                    }
                }
            }

            @Override
            public void requestFailed(String error) {

                if (!activity.isFinishing()) {
                    T.showShort(activity, error);
                    view.setBindFaile();
                }

            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });

    }

    /**
     * Removes the link with the given id; it mirrors bindThreeAccount but passes no data on
     * success.
     */
    public void unBindThreeAccount(String id) {
        view.showLoading();
        model.unBindThreeAccount(activity, id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {

                if (!activity.isFinishing()) {
                    if (bean.isSuccess()) {
                        view.setUnBindSuccess();
                    } else {
                        T.showShort(activity, bean.getMessage());
                        view.setUnBindFaile();
                    }
                }
            }

            @Override
            public void requestFailed(String error) {

                if (!activity.isFinishing()) {
                    T.showShort(activity, error);
                    view.setUnBindFaile();
                }
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });

    }

    /**
     * Loads the current bindings for display. Unlike bind and unbind, a failure here is only
     * toasted and the view is not told, so it keeps whatever it showed before.
     */
    public void getBindInfo() {

        view.showLoading();
        model.getBindInfo(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (!activity.isFinishing()) {
                    if (bean.isSuccess()) {
                        BindSettingInfo info = bean.parseObject(BindSettingInfo.class);
                        view.getBindInfoSuccess(info);
                    } else {
                        T.showShort(activity, bean.getMessage());
                    }
                }
            }

            @Override
            public void requestFailed(String error) {
                if (!activity.isFinishing()) {
                    T.showShort(activity, error);
                }
            }

            @Override
            public void requestFinish() {

                view.hideLoading();
            }
        });
    }
}
