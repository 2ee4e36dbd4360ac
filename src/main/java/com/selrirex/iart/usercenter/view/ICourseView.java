/*
 * Screen methods for the course list: a page of Course with the page count, error and empty
 * states, loading toggles, and separate confirmations for delete, activation and over actions.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.find.model.Course;

import java.util.ArrayList;

/**
 * Des: 课程
 */
public interface ICourseView {

    void showSuccess(ArrayList<Course> list, int maxPage);

    void showFailed(String error);

    void showLoading();

    void hideLoading();

    void showEmpty();
    
    void showDeleteSuccess();
    
    void showActivationSuccess();
    
    void showOverSuccess();

}
