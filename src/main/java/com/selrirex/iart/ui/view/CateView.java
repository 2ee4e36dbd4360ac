/*
 * Callbacks delivering a list of CateInfo article columns or a failure message, plus loading show
 * and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.CateInfo;

import java.util.List;

/**
 * 文章栏目
 */
public interface CateView {
    void showSuccess(List<CateInfo> cateList);

    void showFailedError(String message);

    void showLoading();

    void hideLoading();
}
