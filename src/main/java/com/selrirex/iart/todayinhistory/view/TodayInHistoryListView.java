/*
 * Callbacks a list screen implements for loading state, errors, a first-page result and appended
 * pages, the last two with the maximum page number.
 */
package com.selrirex.iart.todayinhistory.view;

import com.selrirex.iart.todayinhistory.model.TodayInHistoryBean;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryInfo;

import java.util.List;

public interface TodayInHistoryListView {
    void showLoading();

    void hideLoading();

    void showInformationSuccess(TodayInHistoryBean data, int maxpag);
    void showLoadMoreSuccess(List<TodayInHistoryInfo> data, int maxpag);

    void showFailedError(String error);
}
