/*
 * Screen methods that receive a list of AgencyTypeBean and show or hide loading.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.model.bean.AgencyTypeBean;

import java.util.List;

public interface IAgencyTypeView {
    void showSuccess(List<AgencyTypeBean> data);

    void showLoading();

    void hideLoading();
}
