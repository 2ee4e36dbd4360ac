/*
 * Screen methods that receive the list of MajorCateInfo and show or hide loading.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.model.info.MajorCateInfo;

import java.util.List;

public interface IGetMajorCateView {
    void showSuccess(List<MajorCateInfo> list);

    void hideLoading();

    void showLoading();
}
