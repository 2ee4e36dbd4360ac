/*
 * Screen methods for settings: the loaded NewSettingInfo, success or failure of a switch change,
 * and loading toggles.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.NewSettingInfo;

public interface INewSettingView {

    void getSettingSuccess(NewSettingInfo info);

    void setSwitchSuccess();

    void setSwitchFaile();

    void showLoading();

    void hideLoading();
}
