/*
 * Callbacks for a list of circle messages, covering load states and results, plus separate loading
 * and success callbacks for deleting.
 */
package com.selrirex.iart.artcircle.view;

import com.selrirex.iart.usercenter.model.NotCircleMessageInfo;

import java.util.ArrayList;

public interface ITipMessageView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showFailed(String msg);

    void showSuccess(ArrayList<NotCircleMessageInfo> arrayList);


    void showDeleteLoading();

    void hideDeleteLoading();

    void showDeleteSuccess();



}
