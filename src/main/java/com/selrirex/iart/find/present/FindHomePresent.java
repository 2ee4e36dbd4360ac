/*
 * Presenter for the discovery lists: location-based recommendations, agencies, teachers, courses
 * and schools. Each method makes one FindHomeModel request with its filter arguments and forwards
 * the response bean to CommonBeanView.showSuccess. Network errors become toasts, and requestFinish
 * always hides loading. None of these methods calls showLoading; they only clear it. Unlike the
 * course presenters, no callback checks whether the Activity is finishing.
 */
package com.selrirex.iart.find.present;

import android.app.Activity;

import com.selrirex.iart.find.model.FindHomeModel;
import com.selrirex.iart.find.model.LessonParameter;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class FindHomePresent {
	private Activity context = null;
	private FindHomeModel findHomeModel = null;
	private CommonBeanView commonBeanView = null;

	public FindHomePresent(Activity context, CommonBeanView commonBeanView) {
		this.context = context;
		this.commonBeanView = commonBeanView;
		findHomeModel = new FindHomeModel();
	}

	/**
	 * Coordinates are passed as strings; lng comes before lat.
	 */
	public void getRecommend(String lng,String lat) {
		findHomeModel.getFindRecommondList(context, lng, lat, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				Logger.d(bean.toString());
				// Forwards the bean without checking isSuccess, so the view receives refused
				// responses too.
				commonBeanView.showSuccess(bean);
			}

			@Override
			public void requestFailed(String error) {
				T.showShort(context, error);
			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}
		});
	}

	/**
	 * page, filters, coordinates and sort go straight to getMechanismList.
	 */
	public void getAgencyList(String page, String major_id, String cate_id, String lng, String lat, String sort) {

		findHomeModel.getMechanismList(context, page, major_id, cate_id, lng, lat, sort, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				Logger.d(bean.toString());
				// A refused response is dropped without a toast; only requestFinish clears
				// loading.
				if (bean != null && bean.isSuccess()) {
					commonBeanView.showSuccess(bean);
				}
			}

			@Override
			public void requestFailed(String error) {
				T.showShort(context, error);
			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}
		});
	}

	public void getTeacherList(String page, String major_id) {
		// Teacher list filtered by major_id; a refused response is dropped silently.
		findHomeModel.getFindTeacherList(context, page, major_id, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				if (bean != null && bean.isSuccess()) {
					Logger.d(bean.toString());
					commonBeanView.showSuccess(bean);
				}
			}

			@Override
			public void requestFailed(String error) {
				T.showShort(context, error);
			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}
		});
	}

	/**
	 * Course list whose filters come bundled in LessonParameter.
	 */
	public void getCourseList(LessonParameter lessonParameter) {
		findHomeModel.getFindCourseList(context, lessonParameter, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				Logger.d("tag"+bean.toString());
				if (bean != null && bean.isSuccess()) {
					commonBeanView.showSuccess(bean);
				} else {
					// Clears loading at once for a refused response; requestFinish clears it
					// again.
					commonBeanView.hideLoading();
				}
			}

			@Override
			public void requestFailed(String error) {
				T.showShort(context, error);
			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}

		});
	}

	public void getFindSchoolList(String page, String tag_id) {
		// Schools filtered by tag_id.
		findHomeModel.getFindSchooleList(context, page, tag_id, new OnRequestListener() {
			@Override
			public void requestSuccess(BaseResponseBean bean) {
				if (bean != null && bean.isSuccess()) {
					Logger.d(bean.toString());
					commonBeanView.showSuccess(bean);
				} else {
					// The only method here that shows the server's refusal message to the user.
					T.showShort(context, bean.getMessage());
					commonBeanView.hideLoading();
				}
			}

			@Override
			public void requestFailed(String error) {
				T.showShort(context, error);
			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}
		});

	}

	/**
	 * Overload of the course list request that takes page, major id, sort and type as separate
	 * strings instead of LessonParameter.
	 */
	public void getFindCourseList(String page, String class_major_id, String sort, String type) {
		findHomeModel.getFindCourseList(context, page, class_major_id, sort, type, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				if (bean != null && bean.isSuccess()) {
					Logger.d(bean.toString());
					commonBeanView.showSuccess(bean);
				} else {
					commonBeanView.hideLoading();
				}
			}

			@Override
			public void requestFailed(String error) {
				T.showShort(context, error);
			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}
		});
	}
}
