/*
 * Screen methods for the mentions page: a page of NotClassMessageInfo with the page count, a
 * single item through showClassSuccess, error and empty states, separate loading toggles for the
 * list and for deleting, and a delete confirmation.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.NotClassMessageInfo;

import java.util.ArrayList;

/**
 * Des: 消息中心-@我的页面
 */
public interface INotClassMessageView {

    void showSuccess(ArrayList<NotClassMessageInfo> list, int maxpage);

    void showClassSuccess(NotClassMessageInfo info);

    void showFailed(String error);

    void showLoading();

    void hideLoading();

    void showDeleteLoading();

    void hideDeleteLoading();

    void showEmpty();

    void showDeleteSuccess();
}
