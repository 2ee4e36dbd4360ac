/*
 * Handles version checks and app configuration for two views, chosen by constructor: the
 * UpdateVersionView constructor serves getVersionInfo, and the SettingView one serves
 * getUpdateVersion and getConfList. Each constructor leaves the other view field null, so each
 * method needs an instance built by the matching constructor. getVersionInfo compares the server
 * version with the installed one and offers a forced or optional update; getUpdateVersion passes
 * the parsed version info to the settings view with no comparison; getConfList saves the protocol
 * URL into the static UserInfo.protocol_url and shows the config.
 */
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
     * No loading state is shown, and failures or a missing version leave the view untouched.
     */
    public void getVersionInfo() {

        model.getVersionInfo(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    VersionInfo versionInfo = bean.parseObject(VersionInfo.class);
                    // Raw data, the parsed result and its version string must all be present; if
                    // any is missing, no view method is called.
                    if (bean.getData() != null && versionInfo!=null && versionInfo.version != null) {
                        Logger.d("版本信息-------->" + bean.toString());
                        // The installed version name is compared against the server's as a dotted
                        // string.
                        String curVersionStr = AppUtils.getVersionName();
                        String newVersionStr = versionInfo.version;
                        // Versions are compared part by part, split at each dot, by the leading
                        // digits of each part. For example, "2.1.0" against "2.1.1" offers an
                        // update. A missing or non-numeric part counts as 0.
                        // An update is offered only when the server version is higher and
                        // is_update is 1. An is_force of 1 picks the forced dialog; any other
                        // value picks the optional one.
                        if (compareVersions(newVersionStr, curVersionStr) > 0 && versionInfo.is_update == 1) {//有新版本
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
                if (bean.isSuccess()) {
                    // No version comparison is made here; the parsed info is passed on as it is.
                    VersionInfo versionInfo = bean.parseObject(VersionInfo.class);
                    if (versionInfo != null) {
                        Logger.d("版本信息-------->" + bean.toString());
                        settingView.showUpdateSuccess(versionInfo);
                    }
                }else{
                    // A server failure shows the server message, while a success that parses to
                    // null calls neither view method.
                    settingView.showUpdateFailedError(bean.getMessage());
                }

            }

            @Override
            public void requestFailed(String error) {
                settingView.showUpdateFailedError(error);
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
                        // The protocol URL goes into a static field before the view is updated, so
                        // it stays set after this presenter is gone.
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

    /**
     * Returns a positive number when a is the higher version, a negative one when it is lower, and
     * 0 when they are equal. Each part is compared as a digit string, without parsing to int, so
     * parts of any length work, e.g. "1.10" against "1.9" compares "10" with "9" and returns 1.
     */
    private static int compareVersions(String a, String b) {
        // A null version splits into no parts, so every part reads as empty and compares equal to
        // 0.
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = leadingNumber(i < pa.length ? pa[i] : "");
            String y = leadingNumber(i < pb.length ? pb[i] : "");
            // Leading zeros are already gone, so the longer digit string is the larger number,
            // e.g. "12" beats "9".
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
            // With equal lengths, String.compareTo on digits follows numeric order; the caller
            // uses only the sign.
            int diff = x.compareTo(y);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * Returns the run of digits at the start of part without its leading zeros, e.g. "007beta"
     * gives "7" and "rc1" gives "".
     */
    private static String leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && part.charAt(end) >= '0' && part.charAt(end) <= '9') {
            end++;
        }
        int start = 0;
        // Stopping at end strips zeros only inside the digit run, so "0" and "000" both become ""
        // and compare equal to an empty part.
        while (start < end && part.charAt(start) == '0') {
            start++;
        }
        return part.substring(start, end);
    }
}
