/*
 * Callbacks for deleting a comment: a success signal with no payload, plus loading show and hide.
 */
package com.selrirex.iart.ui.view;

/**
 * @说明: 删除评论
 */
public interface EvaluateDelView {

    void showDropSuccess();

    void showLoading();

    void hideLoading();
}
