/*
 * Screen methods for an agency's teacher list: a page of AgencyTeacherInfo with the page count, an
 * error, an empty state and loading toggles.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;

import java.util.ArrayList;

public interface IAgencyTeacherView {
	
	void showSuccess(ArrayList<AgencyTeacherInfo> teacherInfos,int maxpage);
	
	void showFailed(String error);
	
	void showLoading();
	
	void hideLoading();
	
	void showEmpty();
}
