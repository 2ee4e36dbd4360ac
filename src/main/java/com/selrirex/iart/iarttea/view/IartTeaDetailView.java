/*
 * Callbacks a detail screen implements to receive loaded details and to show or hide loading.
 */
package com.selrirex.iart.iarttea.view;

import com.selrirex.iart.iarttea.model.IartTeaDetailInfo;

public interface IartTeaDetailView {
    /**
     * 信息获取成功
     *
     * @param info 详情
     */
    void showInformationSuccess(IartTeaDetailInfo info);

    void showLoading();

    void hideLoading();
}
