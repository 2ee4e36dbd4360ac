/*
 * Callbacks a screen implements for delete loading and success.
 */
package com.selrirex.iart.find.view;

public interface DeleteSuccessView {
    void showDeleteLoading();
    void hideDeleteLoading();
    void showDeleteSuccess();
}
