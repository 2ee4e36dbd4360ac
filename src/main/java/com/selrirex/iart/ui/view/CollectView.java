/*
 * Callbacks for collect and collect-cancel results, each passing the resulting flag, with their
 * own loading show and hide methods.
 */
package com.selrirex.iart.ui.view;

/**
 * 收藏
 */
public interface CollectView {

    void showCollectSuccess(boolean isCollected);

    void showCollectCancelSuccess(boolean isCollected);

    void showCollectLoading();

    void hideCollectLoading();
}
