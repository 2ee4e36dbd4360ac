/*
 * Callbacks delivering one page of CircleInfo items with its page number but no total count, plus
 * failure message and loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.CircleInfo;

import java.util.List;

public interface MyCircleListView {

    void showInformationSuccess(List<CircleInfo> circleList, int page);

    void showFailedError(String message);

    void showLoading();

    void hideLoading();
}
