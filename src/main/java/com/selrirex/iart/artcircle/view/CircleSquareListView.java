/*
 * Callbacks a presenter uses to drive the circle square screen's loading state and hand over its
 * data.
 */
package com.selrirex.iart.artcircle.view;

import com.selrirex.iart.artcircle.bean.CircleSquareBean;

public interface CircleSquareListView {
    void showLoading();

    void hideLoading();

    void showListSuccess(CircleSquareBean data);
}
