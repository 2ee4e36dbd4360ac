/*
 * Callbacks passing a raw BaseResponseBean on success or a failure message, plus loading show and
 * hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.bean.BaseResponseBean;

/**
 * 列表展示
 */
public interface CommonBeanView {
    void showSuccess(BaseResponseBean responseBean);

    void showFailedError(String message);

    void showLoading();

    void hideLoading();
}
