/*
 * Callbacks a detail screen implements to receive one entry and show or hide loading.
 */
package com.selrirex.iart.todayinhistory.view;

import com.selrirex.iart.todayinhistory.model.TodayInHistoryDetailInfo;

public interface TodayInHistoryDetailView {
    void showInformationSuccess(TodayInHistoryDetailInfo data);

    void showLoading();

    void hideLoading();
}
