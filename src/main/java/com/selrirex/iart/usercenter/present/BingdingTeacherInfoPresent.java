/*
 * Submits a teacher's mobile and name through UserModel to bind the current user to that teacher,
 * with loading shown around the request.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonView;
import com.selrirex.iart.utils.T;

public class BingdingTeacherInfoPresent {

    private CommonView view;
    private UserModel model;
    private Activity activity;

    public BingdingTeacherInfoPresent(CommonView view, Activity activity) {
        model = new UserModel();
        this.view = view;
        this.activity = activity;
    }

    public void bingdingTeacher(String mobile, String name) {
        view.showLoading();
        model.bingdingTeacherInfo(activity, mobile, name, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Only a successful reply reaches view.showSuccess, after a fixed toast. A refused
                // reply or a transport error is toasted and the view gets no failure call, only
                // hideLoading from requestFinish.
                if (bean.isSuccess()) {
                    T.showShort(activity, "绑定成功，请等待老师回复");
                    view.showSuccess();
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
                view.hideLoading();
            }
        });
    }
}
