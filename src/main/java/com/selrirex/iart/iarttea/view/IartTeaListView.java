/*
 * Callbacks for a list screen: one page of items with the page count, an error message, and
 * loading state.
 */
package com.selrirex.iart.iarttea.view;

import com.selrirex.iart.iarttea.model.IartTeaInfo;

import java.util.List;

public interface IartTeaListView {
    void showInformationSuccess(List<IartTeaInfo> Infos, int pageCount);

    void showFailedError(String error);

    void showLoading();

    void hideLoading();
}
