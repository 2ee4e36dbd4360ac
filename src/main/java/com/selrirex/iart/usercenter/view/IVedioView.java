/*
 * Screen methods for the video list: a page of VedioInfo with the page count, error and empty
 * states, and loading toggles.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.VedioInfo;

import java.util.List;

/**
 * Des: 视频列表
 */
public interface IVedioView {

    void showAgencySuccess(List<VedioInfo> vedioInfos, int maxpage);
    
    void showError(String error);
    
    
    void showEmtry();

    void showLoading();

    void hideLoading();
}
