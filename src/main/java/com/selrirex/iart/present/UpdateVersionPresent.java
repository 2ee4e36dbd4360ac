package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.TagModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.AppInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.model.info.VersionInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.SettingView;
import com.selrirex.iart.ui.view.UpdateVersionView;
import com.selrirex.iart.utils.AppUtils;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

/**
 * Serves two screens. Each constructor sets only one of view and settingView. So getVersionInfo
 * works only after the UpdateVersionView constructor, and getUpdateVersion and getConfList only
 * after the SettingView one.
 */
public class UpdateVersionPresent {

    private TagModel model = null;
    private UpdateVersionView view;
    private SettingView settingView;
    private Activity activity = null;

    public UpdateVersionPresent(UpdateVersionView view, Activity activity) {
        model = new TagModel();
        this.activity = activity;
        this.view = view;

    }

    public UpdateVersionPresent(SettingView view, Activity activity) {
        model = new TagModel();
        this.activity = activity;
        this.settingView = view;

    }

    /**
     * Runs silently: there is no loading indicator, and network failures and non-success responses
     * are ignored.
     */
    public void getVersionInfo() {

        model.getVersionInfo(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    VersionInfo versionInfo = bean.parseObject(VersionInfo.class);
                    if (bean.getData() != null && versionInfo!=null && versionInfo.version != null) {
                        Logger.d("版本信息-------->" + bean.toString());
                        String curVersionStr = AppUtils.getVersionName();
                        String newVersionStr = versionInfo.version;
                        // Versions are compared as integers after every dot is removed. For
                        // example, "2.1.0" becomes 210 and "2.1.1" becomes 211, and 211 > 210
                        // offers an update. A version string without a dot is parsed as it is.
                        int curVersion = 0;
                        if (curVersionStr != null && curVersionStr.contains(".")) {
                            curVersion = Integer.valueOf(curVersionStr.replace(".", ""));
                        } else {
                            curVersion = Integer.valueOf(curVersionStr);
                        }
                        int newVersion = 0;
                        if (newVersionStr != null && newVersionStr.contains(".")) {
                            newVersion = Integer.valueOf(newVersionStr.replace(".", ""));
                        } else {
                            newVersion = Integer.valueOf(newVersionStr);
                        }
                        // An update is offered only when the server version is higher and
                        // is_update is 1. An is_force of 1 picks the forced dialog; any other
                        // value picks the optional one.
                        if (newVersion > curVersion && versionInfo.is_update == 1) {//有新版本
                            if (versionInfo.is_force == 1) {
                                view.showForceUpdate(versionInfo);
                            } else {
                                view.showUpdate(versionInfo);
                            }
                        }
                    }
                }

            }

            @Override
            public void requestFailed(String error) {
            }

            @Override
            public void requestFinish() {

            }
        });
    }

    public void getUpdateVersion() {

        model.getUpdateVersion(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Unlike getVersionInfo, a non-success response here is passed to the view as an
                // error message.
                if (bean.isSuccess()) {
                    VersionInfo versionInfo = bean.parseObject(VersionInfo.class);
                    if (versionInfo != null) {
                        Logger.d("版本信息-------->" + bean.toString());
                        settingView.showUpdateSuccess(versionInfo);
                    }
                }else{
                    settingView.showUpdateFailedError(bean.getMessage());
                }

            }

            @Override
            public void requestFailed(String error) {
            }

            @Override
            public void requestFinish() {

            }
        });
    }

    public void getConfList() {
        settingView.showLoading();
        model.getConfList(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    AppInfo versionInfo = bean.parseObject(AppInfo.class);
                    if (versionInfo != null) {
                        // protocol_url is copied into a static field of UserInfo, so the value
                        // outlives this presenter and the settings screen.
                        UserInfo.protocol_url = versionInfo.protocol_url;
                        settingView.showSuccess(versionInfo);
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
                settingView.hideLoading();
            }
        });
    }
}
