/*
 * Album screen methods: a page of photos with page count and total, error and empty states,
 * loading toggles, and delete and update confirmations.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.find.model.Photo;

import java.util.List;

/**
 * Des: 相册
 */
public interface IAlbumView {

    void showAgencySuccess(List<Photo> photos, int maxpage, int totalCount);
    
    void showError(String error);

    void showLoading();

    void hideLoading();
    
    void showEmtry();
    
    void showDeleteSuccess();
    
    void showUpdateSuccess();
}
