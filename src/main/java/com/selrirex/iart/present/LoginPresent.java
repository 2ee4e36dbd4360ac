/*
 * Drives phone-and-password login and third-party account binding: LoginView supplies input and
 * shows loading, while UserModel sends the requests. Both paths can end in loginSuccessBack. It
 * stores the user, refreshes account data, may open a follow-up screen chosen by key, then
 * finishes the activity and posts "login_success" on the default EventBus.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.UserBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.LoginView;
import com.selrirex.iart.utils.AccountManager;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

public class LoginPresent  {
	private  UserModel model;
	private LoginView view;
	private Activity activity;
	/**
	 * Chooses the screen opened after login: 2, 3 and 4 each open one screen, and any other value
	 * opens none. id is used only when key is 2.
	 */
	private int key;
	private String id;

	public LoginPresent(LoginView view, Activity activity, int key,String id){
		model = new UserModel();
		this.view = view;
		this.key = key;
		this.id=id;
		this.activity = activity;
	}


	public void login(){
		// The request is sent, and loading shown, only when AccountManager.checkLogin accepts the
		// phone and password read from the view.
		if (AccountManager.checkLogin(activity,view.getPhone(),view.getPsd())){
           view.showLoading();
			model.login(activity, view.getPhone(), view.getPsd(), new OnRequestListener() {
				@Override
				public void requestSuccess(BaseResponseBean baseResponseBean) {
					if (baseResponseBean != null){
						if (baseResponseBean.isSuccess()){
							loginSuccessBack(baseResponseBean);
						}else{
							view.hideLoading();
							// An empty server message is replaced by a fixed failure text, so the
							// toast always has content.
							T.showShort(activity, StringUtils.isEmpty(baseResponseBean.getMessage())?"登录失败":baseResponseBean.getMessage());
						}
					}else{
						view.hideLoading();
						T.showShort(activity, "登录失败");
					}
				}

				@Override
				public void requestFailed(String errorMsg) {
					T.showShort(activity, errorMsg);
				}

				@Override
				public void requestFinish() {
					view.hideLoading();
				}

			});
		}
	}

	//登录成功时数据处理
	private void loginSuccessBack(BaseResponseBean baseResponseBean){
		// The user record is saved before AccountManager.getUserInfo runs. Finishing and the event
		// come after any navigation call, so a follow-up screen is started before this activity
		// closes.
		SPUtils.saveObject(activity, "user_info",baseResponseBean.parseObject(UserBean.class));
		SPUtils.saveObject(activity,"user_account",view.getPhone());
		AccountManager.getUserInfo(activity);
		if(key==2){
			Goto.toMyConsultDetailActivity(activity,"5","",id);
		}else if(key==3){
			Goto.toUserCenter(activity);
		}else if(key==4){
			Goto.toNewSetting(activity);
		}
		activity.finish();
		EventBus.getDefault().post("login_success");
	}



	public void thirdBind(int third_type, String uuid, String third_token, final SHARE_MEDIA platform, final UMShareAPI mShareAPI, final UMAuthListener listener){
		view.showLoading();
		model.thirdBind(activity, third_type, uuid, third_token, new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				if (baseResponseBean != null){
					// The body is parsed into a UserBean before isSuccess is checked, but is read
					// only on the success path.
					UserBean userBean = baseResponseBean.parseObject(UserBean.class);
					if (baseResponseBean.isSuccess()){
						// When is_bind equals 1, the login path runs. Any other value asks
						// UMShareAPI for the platform's user info and hands the result to the
						// caller's listener, while loading is hidden in requestFinish.
						if (userBean.is_bind == 1){
							loginSuccessBack(baseResponseBean);
						}else{
							mShareAPI.getPlatformInfo(activity, platform, listener);
						}
					}else{
						T.showShort(activity,baseResponseBean.getMessage());
					}
				}else{
					view.hideLoading();
					T.showShort(activity, "授权失败");
				}
			}

			@Override
			public void requestFailed(String errorMsg) {
				T.showShort(activity, errorMsg);
			}
			@Override
			public void requestFinish() {
				view.hideLoading();
			}
		});

	}






}
