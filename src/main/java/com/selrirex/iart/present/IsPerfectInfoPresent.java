/*
 * Asks the server whether the logged-in user's profile is complete and shows the answer through
 * IIsPerfectView. The request is sent only when the static UserInfo.userId is non-empty. The view
 * is called only on a successful response that parses to a non-null IsPerfectInfo. Failures and
 * finishes do nothing, so the view gets no error or loading signal.
 */
package com.selrirex.iart.present;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.IsPerfectInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.IIsPerfectView;

public class IsPerfectInfoPresent {
	private IIsPerfectView view;
	private Activity activity;
	private CommonModel model;
	public IsPerfectInfoPresent(IIsPerfectView view,Activity activity){
		this.view = view;
		this.activity = activity;
		model = new CommonModel();
	}

	public void isPerfect(){
		if(!TextUtils.isEmpty(UserInfo.userId)){
			model.isPerfectInfo(activity, new OnRequestListener() {
				@Override
				public void requestSuccess(BaseResponseBean baseResponseBean) {
					if(baseResponseBean.isSuccess()){
						IsPerfectInfo isPerfectInfo = baseResponseBean.parseObject(IsPerfectInfo.class);
						if(isPerfectInfo!=null){
							view.showPerfectInfo(isPerfectInfo);
						}
					}
				}

				@Override
				public void requestFailed(String errorMsg) {

				}

				@Override
				public void requestFinish() {

				}
			});
		}
	}



}
