/*
 * Sends like and unlike requests for an item named by type and typeId through CommonModel and
 * reports the outcome to PraiseView. A like passes the server message, the success flag and a
 * parsed PraiseInfo to the view. An unlike reports false through showPraiseCancelSuccess.
 * Non-success responses and failed requests toast a message, and both methods hide loading in
 * requestFinish.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.PraiseInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.PraiseView;
import com.selrirex.iart.utils.T;

public class PraisePresent {
	private PraiseView view;
	private Activity activity;
	private CommonModel model;
	public PraisePresent(PraiseView view,Activity activity){
		this.view = view;
		this.activity = activity;
		model = new CommonModel();
	}


	/**
	 * Unlike praiseCancel, no loading is shown before this request, though requestFinish still
	 * calls hideLoading.
	 */
	public void praise(String type,String typeId) {
		model.praise(activity, type, typeId, new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				// PraiseInfo is parsed before the isSuccess check but used only on success. The
				// flag passed to the view is the same isSuccess result just tested.
				PraiseInfo mPraiseInfo = baseResponseBean.parseObject(PraiseInfo.class);
				if (baseResponseBean.isSuccess()){
					view.showPraiseSuccess(baseResponseBean.getMessage(),baseResponseBean.isSuccess(),mPraiseInfo);
				}else{
					T.showShort(activity,baseResponseBean.getMessage());
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg);
			}

			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}

	public void praiseCancel(String type,String typeId){
		view.showLoading();
		model.cancelPraise(activity, type, typeId, new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				if (baseResponseBean.isSuccess()){
					// On a successful cancel the view always receives false.
					view.showPraiseCancelSuccess(false);
				}else{
					T.showShort(activity,baseResponseBean.getMessage());
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity,errorMsg);
			}

			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});
	}



}
