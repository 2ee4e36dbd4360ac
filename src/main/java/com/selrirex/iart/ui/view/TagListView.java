/*
 * Callbacks delivering a list of SelectTagCateInfo tag categories or a failure message, plus
 * loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.artcircle.bean.SelectTagCateInfo;

import java.util.List;

/**
 * @说明: TODO(拉取标签)
 */
public interface TagListView {

    void showInformationSuccess(List<SelectTagCateInfo> tagCateList);

    void showFailedError(String message);

    void showLoading();

    void hideLoading();
}
