/*
 * Callbacks for a settings screen: AppInfo on load, VersionInfo or an error message for an update
 * check, and loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.AppInfo;
import com.selrirex.iart.model.info.VersionInfo;

public interface SettingView {

    void showSuccess(AppInfo appInfo);
    void showUpdateSuccess(VersionInfo versionInfo);
    void showUpdateFailedError(String message);
    void showLoading();
    void hideLoading();

}
