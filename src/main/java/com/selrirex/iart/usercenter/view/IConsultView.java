/*
 * Screen methods for the consult list: a page of ConsultInfo with the page count, error and empty
 * states, and loading toggles.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.ConsultInfo;

import java.util.ArrayList;

/**
 * Des: 咨询
 */
public interface IConsultView {

    void showSuccess(ArrayList<ConsultInfo> list, int maxPage);

    void showFailed(String error);

    void showLoading();

    void hideLoading();

    void showEmpty();

}
