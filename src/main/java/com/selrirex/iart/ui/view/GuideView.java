/*
 * Callbacks delivering a list of ImageInfo items or a failure without a message, plus loading show
 * and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.ImageInfo;

import java.util.List;

public interface GuideView {
    void showSuccess(List<ImageInfo> imageList);
    void showFailedError();
    void showLoading();
    void hideLoading();
}
