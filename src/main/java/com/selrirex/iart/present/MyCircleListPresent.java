/*
 * Loads one page of the user's own circle posts through CircleModel and passes the list with a
 * computed page count to MyCircleListView. Loading is shown before the request and hidden in
 * requestFinish. A false isSuccess or a failed request only toasts a message.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.CircleModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.CircleBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.MyCircleListView;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class MyCircleListPresent {
	private Activity activity;
	private CircleModel model;
	private MyCircleListView view;
	private boolean isLoadMore;
	public MyCircleListPresent(MyCircleListView view,Activity activity,boolean isLoadMore){
		model = new CircleModel();
		this.isLoadMore = isLoadMore;
		this.view = view;
		this.activity = activity;
	}

	public void getArticleCateList(String page) {
		view.showLoading();
		model.getMyDyanmic(activity, page, new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean baseResponseBean) {
				Logger.d(baseResponseBean.toString());
				if (baseResponseBean.isSuccess()){
					CircleBean circleBean = baseResponseBean.parseObject(CircleBean.class);
					int totalPage = 0;
					// Total pages is count divided by perpage, rounded up. Count 25 with perpage
					// 10 gives 25%10=5, so 25/10+1=3 pages. Count 20 gives exactly 2, and count 0
					// gives 0.
					if(circleBean.getCount()%circleBean.getPerpage()==0){
						totalPage = circleBean.getCount()/circleBean.getPerpage();
					}else{
						totalPage = circleBean.getCount()/circleBean.getPerpage()+1;
					}

					view.showInformationSuccess(circleBean.getList(),totalPage);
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
