/*
 * Callbacks for an upload: the resulting CircleInfo on success, a failure message, and loading
 * show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.CircleInfo;

/**
 * @说明: TODO(上传上传村长结果)
 */
public interface UploadResultView {

    void showInformationSuccess(CircleInfo circleInfo);

    void showFailedError(String message);

    void showLoading();

    void hideLoading();
}
