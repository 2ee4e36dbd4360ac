/*
 * Screen methods for bind settings: the loaded BindSettingInfo, success or failure of binding and
 * unbinding, and loading toggles; only binding success carries a BindSettingInfo.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.BindSettingInfo;

public interface IBindSettingView {

    void getBindInfoSuccess(BindSettingInfo info);

    void setBindSuccess(BindSettingInfo info);

    void setBindFaile();

    void setUnBindSuccess();

    void setUnBindFaile();

    void showLoading();

    void hideLoading();
}
