/*
 * Callbacks delivering one page of SelectTeacherInfo as an ArrayList with page and total page
 * counts, plus failure message, empty state and loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.SelectTeacherInfo;

import java.util.ArrayList;

/**
 * @说明: TODO(网络请求老师列表)
 */
public interface TeacherListView {

    void showInformationSuccess(ArrayList<SelectTeacherInfo> teacherList, int
            page, int totalPage);

    void showFailedError(String message);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
