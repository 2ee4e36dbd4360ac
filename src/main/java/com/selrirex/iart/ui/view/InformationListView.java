/*
 * Callbacks delivering one page of ActivityInfo items with its page number, a failure message, an
 * empty state, and loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.campaign.model.ActivityInfo;

import java.util.List;

public interface InformationListView {

    void showInformationSuccess(List<ActivityInfo> activityList, int page);

    void showFailedError(String message);

    void showEmpty();

    void showLoading();

    void hideLoading();
}
