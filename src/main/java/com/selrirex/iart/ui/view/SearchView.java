/*
 * Callbacks for search history: records as a SearchKeyInfo, a cleared signal, failure message and
 * loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.impl.SearchKeyInfo;

/**
 * 获取搜索记录View
 */
public interface SearchView {
    void showClearSuccess();
    void showSearchRecords(SearchKeyInfo keyInfo);
    void showFailedError(String message);
    void showLoading();
    void hideLoading();
}
