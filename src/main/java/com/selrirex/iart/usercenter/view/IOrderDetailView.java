/*
 * Screen methods that receive a course order's CourseOrderInfo and show or hide loading; no
 * failure method is declared.
 */
package com.selrirex.iart.usercenter.view;

import com.selrirex.iart.usercenter.model.CourseOrderInfo;

/**
 * Des: 获取课程订单详情
 */
public interface IOrderDetailView {
	
	void showAgencySuccess(CourseOrderInfo bean);
	 
	void showLoading();
	
	void hideLoading();
}
