/*
 * Callbacks for an update request: the raw BaseResponseBean on success or an error message.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.bean.BaseResponseBean;

public interface UpdateShowView {

    void showUpdateSuccess(BaseResponseBean responseBean);
    void showUpdateFailedError(String message);
}
