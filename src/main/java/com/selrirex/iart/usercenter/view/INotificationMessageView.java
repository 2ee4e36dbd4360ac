/*
 * Screen methods for notification messages: a page of NotificationMessageInfo with the page count,
 * error and empty states, loading toggles for the list and for deletion, and a delete
 * confirmation.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.NotificationMessageInfo;

import java.util.ArrayList;

/**
 * Des: 通知消息
 */
public interface INotificationMessageView {

    void showSuccess(ArrayList<NotificationMessageInfo> list, int maxPage);

    void showFailed(String error);

    void showLoading();

    void hideLoading();

    void showDeleteLoading();

    void hideDeleteLoading();

    void showEmpty();

    void showDeleteSuccess();
}
