/*
 * Screen methods for a consult conversation: a page of ConsultInfo with the page count, error and
 * empty states, separate loading toggles for the list and for sending, and a sent confirmation.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.ConsultInfo;

import java.util.ArrayList;

public interface IConsultDetailView {

    void showSuccess(ArrayList<ConsultInfo> list, int maxPage);

    void showFailed(String error);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showSendLoading();

    void hideSendLoading();

    void showSendMsgSuccess();

}
