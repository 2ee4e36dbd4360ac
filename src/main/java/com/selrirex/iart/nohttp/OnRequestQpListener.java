/*
 * Receives a parsed UploadInfo, an error message, then completion.
 */
package com.selrirex.iart.nohttp;

import com.selrirex.iart.artcircle.model.UploadInfo;

public interface OnRequestQpListener {
    void requestSuccess(UploadInfo bean);

    void requestFailed(String error);

    void requestFinish();
}
