/*
 * Screen methods for the activity list: a page of ActivityInfo with the page count, error and
 * empty states, loading toggles and a delete confirmation.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.campaign.model.ActivityInfo;

import java.util.ArrayList;

/**
 * Des: 我的活动
 */
public interface IMyActivityView {

    void showSuccess(ArrayList<ActivityInfo> list, int maxPage);

    void showFailed(String error);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showDeleteSuccess();
}
