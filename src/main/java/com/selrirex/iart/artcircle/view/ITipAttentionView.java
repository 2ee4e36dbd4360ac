/*
 * Callbacks for a list of circle points, covering load states and results, plus separate loading
 * and success callbacks for deleting.
 */
package com.selrirex.iart.artcircle.view;

import com.selrirex.iart.artcircle.bean.CirclePointsInfo;

import java.util.ArrayList;

public interface ITipAttentionView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showFailed(String msg);

    void showSuccess(ArrayList<CirclePointsInfo> arrayList);


    void showDeleteLoading();

    void hideDeleteLoading();

    void showDeleteSuccess();



}
