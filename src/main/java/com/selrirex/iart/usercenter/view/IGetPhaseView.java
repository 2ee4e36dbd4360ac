/*
 * Screen methods that receive a list of PharseInfo and show or hide loading.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.model.info.PharseInfo;

import java.util.List;

public interface IGetPhaseView {

    void showLoading();

    void hideLoading();

    void showPhase(List<PharseInfo> phaseInfos);
}
