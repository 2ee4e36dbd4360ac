/*
 * Screen methods for picking an agency: a paged list with its page count, search results without
 * one, and loading toggles.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.find.model.AgencyBean;

import java.util.List;

public interface IAgencySelcetView {
    void showSuccess(List<AgencyBean> datas,int maxpage);

    void showSearchSuccess(List<AgencyBean> datas);

    void showLoading();

    void hideLoading();
}
