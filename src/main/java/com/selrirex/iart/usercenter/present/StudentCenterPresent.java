/*
 * Fetches the signed-in student's profile and stores it in app context through
 * DynamicViewUtil.refrushCommerContextValue. The profile reaches
 * IStudentCenterView.showStudentSuccess only after that store succeeds, and every failure ends in
 * a toast.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.UserInfoEditCommer;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.view.IStudentCenterView;
import com.selrirex.iart.utils.DynamicViewUtil;
import com.selrirex.iart.utils.T;

public class StudentCenterPresent {

    private UserModel model = new UserModel();

    private IStudentCenterView studentCenterView;
    private Activity activity;

    public StudentCenterPresent(IStudentCenterView studentCenterView, Activity activity) {
        this.studentCenterView = studentCenterView;
        this.activity = activity;
    }


    /**
     * Loading is shown before the request and hidden in requestFinish.
     */
    public void getStudentInfo() {
        studentCenterView.showLoading();
        model.getStudentInfo(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {

                if (bean.isSuccess()) {
                    Integer.parseInt(UserInfo.type);
                    UserInfoEditCommer commer = bean.parseObject(UserInfoEditCommer.class);
                    // The profile is shown only when the context refresh returns true; a false
                    // result gives a fixed failure toast instead.
                    if (DynamicViewUtil.refrushCommerContextValue(activity,commer)) {
                        studentCenterView.showStudentSuccess(commer);
                    } else {
                        T.showShort(activity,"获取用户信息失败");
                    }

                }else{
                    // Falls back to a fixed message when the server returns an empty or null
                    // message, so the toast is never blank.
                    T.showShort(activity, TextUtils.isEmpty(bean.getMessage()) ?  "获取用户信息失败" : bean.getMessage());
                }
            }


            @Override
            public void requestFailed(String error) {
                // Transport errors are toasted only; the view gets just hideLoading.
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                studentCenterView.hideLoading();
            }
        });
    }
}
