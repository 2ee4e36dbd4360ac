/*
 * Receives a parsed response bean, an error message, then completion.
 */
package com.selrirex.iart.nohttp;

import com.selrirex.iart.model.bean.BaseResponseBean;

public interface OnRequestListener {
    void requestSuccess(BaseResponseBean bean);

    void requestFailed(String error);

    void requestFinish();
}
