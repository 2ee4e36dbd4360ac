/*
 * Callbacks a screen implements for loading state and success.
 */
package com.selrirex.iart.find.view;

public interface CourseSuccessView {
    void showLoading();
    void hideLoading();
    void showMeetSuccess();
}
