/*
 * Callbacks delivering one page of CircleInfo items, with the current page and total page count
 * for paging, plus deletion success, failure messages and loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.CircleInfo;

import java.util.List;

/**
 * @说明: TODO(那些村长村民)
 */
public interface CircleListView {

    void showInformationSuccess(List<CircleInfo> circleList, int page,
                                int totalPage);

    void showDelSuccess();

    void showFailedError(String message);

    void showLoading();

    void hideLoading();
}
