/*
 * Screen methods for deleting a dynamic: a success confirmation and loading toggles;
 * MyArtCircleActivity implements it.
 */
package com.selrirex.iart.usercenter.view;

public interface IDeleteDynamicView {

    void showDeleteSuccess();

    void showLoading();

    void hideLoading();
}
