/*
 * Callbacks for a circle detail screen: the loaded ArtCircleDetailBean with its page number,
 * deletion success, collect-state changes, failure messages and loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.artcircle.model.ArtCircleDetailBean;

public interface CircleDetailView {

    void showInformationSuccess(ArtCircleDetailBean detailBean, int page);

    void showDelCircleSuccess();

    void showFailedError(String message);

    /**
     * @param id id
     * @param mIsCollected true为收藏
     * @param isListAll 是否取消收藏
     */
    void showScSuccess(String id, boolean mIsCollected,boolean isListAll);

    void showLoading();

    void hideLoading();
}
