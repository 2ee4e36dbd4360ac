/*
 * Screen methods that receive a UserInfoEditCommer and show or hide loading.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.model.bean.UserInfoEditCommer;

public interface IStudentCenterView {
	
	void showStudentSuccess(UserInfoEditCommer bean);
	 
	void showLoading();
	
	void hideLoading();
}
