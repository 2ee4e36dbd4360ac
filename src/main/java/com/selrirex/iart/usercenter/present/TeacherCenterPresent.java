/*
 * Presenter that loads the teacher profile for the teacher center screen, following the same flow
 * as the agency presenter. It calls showLoading and sends a UserModel request. On a success flag,
 * it parses a TeacherEditBean and has DynamicViewUtil check it before calling showTeacherSuccess.
 * Every other outcome ends in showFailed, and hideLoading runs only from requestFinish.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.TeacherEditBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.view.ITeacherCenterView;
import com.selrirex.iart.utils.DynamicViewUtil;
import com.yolanda.nohttp.Logger;

public class TeacherCenterPresent {

    private ITeacherCenterView studentCenterView;
    private UserModel model;
    private Activity activity;

    public TeacherCenterPresent(ITeacherCenterView studentCenterView, Activity activity) {
        this.model = new UserModel();
        this.studentCenterView = studentCenterView;
        this.activity = activity;
    }

    public void getInfo() {
        studentCenterView.showLoading();
        model.getTeacherInfo(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    Logger.d(response.toString() + "----------->");
                    Integer.parseInt(UserInfo.type);

                    TeacherEditBean commer = response.parseObject(TeacherEditBean.class);
                    // Only a bean the refresh accepts reaches the view; a false return is reported
                    // with the fixed failure text.
                    if (DynamicViewUtil.refrushTeacherContextValue(activity, commer)) {
                        studentCenterView.showTeacherSuccess(commer);
                    } else {
                        studentCenterView.showFailed("获取用户信息失败");
                    }
                } else {
                    // A null or empty server message is replaced by the fixed text, so showFailed
                    // always gets a non-empty string.
                    studentCenterView.showFailed(TextUtils.isEmpty(response
                            .getMessage()) ? "获取用户信息失败" : response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                // Transport errors pass their message through unchanged.
                studentCenterView.showFailed(errorMsg);
            }

            @Override
            public void requestFinish() {
                studentCenterView.hideLoading();
            }
        });
    }

}
