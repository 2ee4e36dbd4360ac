/*
 * Callbacks for an activity registration request: success with ActivityRegisterInfo, a failure
 * without a message, and loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.campaign.model.ActivityRegisterInfo;

/**
 * 活动详情
 */
public interface ActivityRegisterView {
    void showSuccess(ActivityRegisterInfo registerInfo);

    void showFailedError();

    void showLoading();

    void hideLoading();
}
