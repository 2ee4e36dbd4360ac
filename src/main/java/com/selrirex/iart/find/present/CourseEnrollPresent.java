/*
 * Presenter for paying for a course: it reads an order's payment info through CourseModel and asks
 * PayModel for WeChat Pay or Alipay order parameters, handing the parsed objects to
 * ICourseOrderView. Each method shows loading before its request and hides it in requestFinish.
 * Refused responses, unparseable payment data and network errors become short toasts.
 */
package com.selrirex.iart.find.present;

import android.app.Activity;

import com.selrirex.iart.config.Constants;
import com.selrirex.iart.find.model.CourseModel;
import com.selrirex.iart.find.model.CourseOrderInfo;
import com.selrirex.iart.find.view.ICourseOrderView;
import com.selrirex.iart.model.PayModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.AlipayInfo;
import com.selrirex.iart.model.info.WXPayInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

/**
 * 
 * @ClassName CourseEnrollPresent.java
 * @TODO 课程在线报名控制层
 */
public class CourseEnrollPresent {

	
	/** 课程订单View */
	private ICourseOrderView view;
	/** 课程订单Model */
	private CourseModel model = new CourseModel();
	/** 支付相关Model */
	private PayModel payModel;
	
	/**
	 * Context for every request and toast.
	 */
	private Activity activity;
	
	/**
	 * 
	 * @param view 课程订单View
	 */
	public CourseEnrollPresent(ICourseOrderView view,Activity activity) {
		this.view = view;
		payModel = new PayModel();
		this.activity = activity;
	}

	/**
	 * 
	 * @description 获取支付信息
	 * @param classId                 课程id
	 * @return void
	 */
	public void getPaymentInfo(String classId) {
		view.showLoading();
		// A successful response is parsed into CourseOrderInfo and handed to showSuccess.
		model.getPaymentInfo(activity, classId, new OnRequestListener() {
			
			@Override
			public void requestSuccess(BaseResponseBean bean) {
				if (bean.isSuccess()) {
					Logger.d(bean.toString());
					CourseOrderInfo info = bean.parseObject(CourseOrderInfo.class);
					view.showSuccess(info);
				}else {
					T.showShort(activity, bean.getMessage());
				}
			}
			
			@Override
			public void requestFailed(String error) {
				T.showShort(activity, error);
			}
			
			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}
	
	/**
	 * 
	 * @description 微信支付
	 * @param order_id         订单id
	 * @return void
	 */
	public void wxpayUnifiedOrder(String order_id) {
		view.showLoading();
		// Requests the WeChat unified order for order_id; the response holds the parameters the
		// view needs to start payment.
		payModel.wxpayUnifiedOrder(activity, order_id,new OnRequestListener() {
			
			@Override
			public void requestSuccess(BaseResponseBean bean) {
				Logger.d(bean.toString());
				if (bean.isSuccess()) {
					WXPayInfo payInfo = bean.parseObject(WXPayInfo.class);
					if (payInfo != null) {
						// Writes the server's appid into the shared static Constants.APP_ID before
						// showWXPayInfo runs, so the value is already in place when the view
						// starts payment.
						Constants.APP_ID = payInfo.appid;
						view.showWXPayInfo(payInfo);
					}else {
						// A successful response that cannot be parsed into WXPayInfo is reported
						// as a failure to fetch WeChat parameters.
						T.showShort(activity, "获取微信参数失败");
					}
				}else {
					T.showShort(activity, bean.getMessage());
				}
			}
			
			@Override
			public void requestFailed(String error) {
				T.showShort(activity, error);
			}
			
			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}
	
	/**
	 * 
	 * @description 支付宝支付
	 * @return void
	 */
	public void alipayUnifiedOrder() {
		view.showLoading();
		// Takes no order id; only the Activity goes to PayModel.
		payModel.alipayUnifiedOrder(activity, new OnRequestListener() {
			
			
			@Override
			public void requestSuccess(BaseResponseBean bean) {
				Logger.d(bean.toString());
				if (bean.isSuccess()) {
					AlipayInfo info = bean.parseObject(AlipayInfo.class);
					if (info != null) {
						// Hands parsed Alipay parameters to shoAliPayInfo; a null parse result
						// produces a toast instead.
						view.shoAliPayInfo(info);
					}else {
						T.showShort(activity, "获取支付宝参数失败");
					}
				}else {
					T.showShort(activity, bean.getMessage());
				}
			}
			
			@Override
			public void requestFailed(String error) {
				T.showShort(activity, error);
			}
			
			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}
	
	
	
}
