/*
 * Handles the password-reset screen: requesting a verification code for the entered phone and
 * submitting the new password. Each action first passes the view's input through an AccountManager
 * check and sends nothing if it fails. Every failure path, whether a false isSuccess, a null
 * response or requestFailed, calls showCodeFiald and toasts a message.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.UserBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.ModifyPassWordView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;

public class ModifyPassWordPresent  {
	private UserModel model;
	private ModifyPassWordView view;
	private Activity activity;



	public ModifyPassWordPresent(ModifyPassWordView view,Activity activity){
		model = new UserModel();
		this.view = view;
		this.activity = activity;
	}

	public void getCodeNum(){
		if (AccountManager.checkMobile(activity,view.getPhone())){
			// Code requests show no loading state and leave requestFinish empty; success only
			// toasts a reminder to check for the code.
			model.getCode(activity, view.getPhone(), "2", new OnRequestListener() {
				@Override
				public void requestSuccess(BaseResponseBean baseResponseBean) {
					if (baseResponseBean != null){
						if (baseResponseBean.isSuccess()){
							T.showShort(activity,"请注意查收验证码!");
						}else{
							view.showCodeFiald();
							T.showShort(activity,baseResponseBean.getMessage());
						}
					}else{
						view.showCodeFiald();
						T.showShort(activity, "验证码发送失败");
					}
				}

				@Override
				public void requestFailed(String errorMsg) {
					T.showShort(activity, errorMsg);
					view.showCodeFiald();
				}

				@Override
				public void requestFinish() {

				}
			});
		}
	}



	public void modifyPsd(){
		if (AccountManager.checkModfityPsd(activity, view.getPhone(), view.getCodeNum(), view.getNewPsd(), view.getAgainPsd())){
			view.showLoading();
			// On success the returned user record overwrites the stored user_info, account data is
			// reloaded and the screen closes. Loading is hidden in requestFinish.
			model.modfiyPsd(activity, view.getCodeNum(), view.getNewPsd(), view.getAgainPsd(), view.getPhone(), new OnRequestListener() {
				@Override
				public void requestSuccess(BaseResponseBean baseResponseBean) {
					if(baseResponseBean!=null){
						if(baseResponseBean.isSuccess()){
							T.showShort(activity,"密码修改成功");
							SPUtils.saveObject(activity, "user_info",baseResponseBean.parseObject(UserBean.class));
							AccountManager.getUserInfo(activity);
							activity.finish();
						}else{
							view.showCodeFiald();
							T.showShort(activity,baseResponseBean.getMessage());
						}
					}else{
						view.showCodeFiald();
						T.showShort(activity, "密码修改失败");
					}
				}

				@Override
				public void requestFailed(String errorMsg) {
					view.showCodeFiald();
					T.showShort(activity, errorMsg);
				}

				@Override
				public void requestFinish() {
					view.hideLoading();
				}
			});
		}
	}




}
