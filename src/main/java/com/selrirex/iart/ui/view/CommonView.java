/*
 * Base callbacks with no success payload: success, failure message, and loading show and hide;
 * several form views extend it.
 */
package com.selrirex.iart.ui.view;

/**
 * 列表展示
 */
public interface CommonView {
    void showSuccess();

    void showFailedError(String message);

    void showLoading();

    void hideLoading();

}
