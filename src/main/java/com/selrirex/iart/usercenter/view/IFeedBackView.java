/*
 * Feedback screen methods: supply the typed text through getFeedBack, confirm success and show or
 * hide loading.
 */
package com.selrirex.iart.usercenter.view;

public interface IFeedBackView {

    void showSuccess();

    String getFeedBack();

    void showLoading();

    void hideLoading();
}
