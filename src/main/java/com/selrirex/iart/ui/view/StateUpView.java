/*
 * Callbacks for an upload: success with the resulting ImageInfo, a failure without a message, and
 * a finish signal.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.ImageInfo;

/**
 * @说明: TODO(状态上传)
 */
public interface StateUpView {
    void showSuccess(ImageInfo imageInfo);
    void showFailedError();

    void showFinish();
}
