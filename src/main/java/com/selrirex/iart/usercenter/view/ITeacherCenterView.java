/*
 * Screen methods that receive a TeacherEditBean or an error text and show or hide loading.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.model.bean.TeacherEditBean;

public interface ITeacherCenterView {
	
	void showTeacherSuccess(TeacherEditBean bean);
	
	void showFailed(String error);
	 
	void showLoading();
	
	void hideLoading();
}
