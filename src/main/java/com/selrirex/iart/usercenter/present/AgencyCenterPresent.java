/*
 * Presenter that loads the agency profile for the agency center screen. It shows loading and asks
 * UserModel for the agency info. A response flagged as success is parsed into an AgenceEditBean,
 * which reaches the view only after DynamicViewUtil accepts it. Server or transport failures go to
 * showFailed, and the loading indicator is closed only in requestFinish.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.AgenceEditBean;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.view.IAgencyCenterView;
import com.selrirex.iart.utils.DynamicViewUtil;
import com.yolanda.nohttp.Logger;

public class AgencyCenterPresent {

        private IAgencyCenterView studentCenterView;
        private UserModel model;
        private Activity activity;

        public AgencyCenterPresent(IAgencyCenterView studentCenterView, Activity activity) {
        this.model = new UserModel();
        this.studentCenterView = studentCenterView;
        this.activity = activity;
        }

        public void getInfo() {
        studentCenterView.showLoading();
        model.getAgencyInfo(activity, new OnRequestListener() {
@Override
public void requestSuccess(BaseResponseBean response) {
        if (response.isSuccess()) {
        Logger.d(response.toString() + "----------->");
        AgenceEditBean commer = response.parseObject(AgenceEditBean.class);
        // A false result from the refresh is reported as a failed fetch, so the view never
        // receives a bean the refresh rejected.
        if (DynamicViewUtil.refrushAgenceContextValue(activity, commer)) {
        studentCenterView.showAgencySuccess(commer);
        } else {
        studentCenterView.showFailed("获取用户信息失败");
        }
        } else {
        // Falls back to the fixed message when the server's message is null or empty.
        studentCenterView.showFailed(TextUtils.isEmpty(response
        .getMessage()) ? "获取用户信息失败" : response.getMessage());
        }
        }

@Override
public void requestFailed(String errorMsg) {
        studentCenterView.showFailed(errorMsg);
        }

@Override
public void requestFinish() {
        studentCenterView.hideLoading();
        }
        });
        }

        }
