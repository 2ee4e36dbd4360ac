/*
 * Callbacks for showing and hiding loading and displaying a TeacherAndStudent record.
 */
package com.selrirex.iart.find.view;

import com.selrirex.iart.find.model.TeacherAndStudent;

public interface IMyInfoView {

    void showLoading();

    void hideLoading();

    void ShowMyInfo(TeacherAndStudent info);



}
