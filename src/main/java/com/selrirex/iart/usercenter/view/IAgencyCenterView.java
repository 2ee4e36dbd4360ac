/*
 * Screen methods for the agency center: receive an AgenceEditBean or an error text, and show or
 * hide loading.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.model.bean.AgenceEditBean;

public interface IAgencyCenterView {
	
	void showAgencySuccess(AgenceEditBean bean);
	
	void showFailed(String error);
	 
	void showLoading();
	
	void hideLoading();
}
