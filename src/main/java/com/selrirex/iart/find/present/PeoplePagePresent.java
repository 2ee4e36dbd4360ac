/*
 * Presenter for a user's profile page: one AgencyDetailModel request returns both the profile and
 * a page of that user's posts. isLoadMore picks between a first load, which shows the profile and
 * replaces the list, and a later page, which only appends. Loading is shown before the request and
 * hidden in requestFinish.
 */
package com.selrirex.iart.find.present;

import android.app.Activity;

import com.selrirex.iart.find.model.AgencyDetailModel;
import com.selrirex.iart.find.view.IPeoplePageView;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.bean.PeoplePageBean;
import com.selrirex.iart.usercenter.bean.PeoplePageDynamicBean;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

/**
 * 
 * @ClassName PeoplePagePresent.java
 * @TODO 用户主页控制层
 */
public class PeoplePagePresent {

	
	/** 用户主页View */
	private IPeoplePageView view;
	/** 用户主页model */
	private AgencyDetailModel model = new AgencyDetailModel();
	
	private Activity activity;
	
	/**
	 * 
	 * @param view 用户主页View
	 */
	public PeoplePagePresent(IPeoplePageView view,Activity activity) {
		this.view = view;
		this.activity = activity;
	}

	/**
	 * 
	 * @description 获取用户主页信息及艺圈列表
	 * @param uid                  用户id
	 * @return void
	 */
	public void getPeopleArtList(String uid,String page,String isfirst,String isMyCollect,final boolean isLoadMore) {
		view.showLoading();
		// isfirst and isMyCollect are passed through unchanged to the request.
		model.getPeoplePageInfo(activity,uid,page,isfirst, isMyCollect, new OnRequestListener() {
			
			@Override
			public void requestSuccess(BaseResponseBean bean) {
				
				if (bean!=null && bean.isSuccess()) {
					PeoplePageBean circleBean = bean.parseObject(PeoplePageBean.class);
					// A successful response with no parseable body is treated as a failure and
					// stops here.
					if (circleBean == null) {
						T.showShort(activity, "获取用户艺圈失败");
						return;
					}
					
					PeoplePageDynamicBean dynamicBean = null;
					if (circleBean.dynamic_list!= null) {
						dynamicBean = circleBean.dynamic_list;
					}
					// The profile header is only refreshed on the first load, not when appending
					// pages.
					if (circleBean.info != null && !isLoadMore) {
						view.showPeopleInfo(circleBean.info);
					}
					if (dynamicBean != null && dynamicBean.list !=null) {
						int totalPage = dynamicBean.count;
						// maxPage is derived from the item count and page size, letting the view
						// know when to stop loading more.
						int maxPage = DensityUtil.getMaxPage(dynamicBean.count, dynamicBean.perpage);
						// With a count of 0 neither list callback runs, so the view keeps whatever
						// it already shows.
						if (totalPage!=0 && !isLoadMore) {
							view.showArtListSuccess(dynamicBean.list, maxPage);
						}else if (totalPage!=0 && isLoadMore) {
							view.showArtListLoadMore(dynamicBean.list);
						}
					}else {
						// A missing post list is reported as failure, even when the profile was
						// shown above.
						T.showShort(activity, "获取用户艺圈失败");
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
