/*
 * Presenter for course screens. Each public method shows a loading state, passes the Activity and
 * its arguments to CourseModel or UserModel for a network request, and answers through an
 * anonymous OnRequestListener. Most successful responses go to CommonBeanView.showSuccess, while
 * server refusals and network errors become short toasts. Callbacks check context.isFinishing()
 * before touching the UI, so results that arrive after the Activity closes are dropped, but
 * requestFinish still hides the loading indicator. Which optional view is usable depends on the
 * constructor chosen, since CourseSuccessView and DeleteSuccessView are only set by their matching
 * constructors.
 */
package com.selrirex.iart.find.present;

import android.app.Activity;
import android.widget.TextView;

import com.selrirex.iart.find.model.CourseModel;
import com.selrirex.iart.find.model.CourseOrderInfo;
import com.selrirex.iart.find.view.CourseSuccessView;
import com.selrirex.iart.find.view.DeleteSuccessView;
import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class CourseDetailPresent {

	/**
	 * Used as the request context, toast context and the finishing check; classSign also finishes
	 * it before navigating.
	 */
	private Activity context = null;
	private CourseModel courseModel = null;
	private UserModel model = null;
	/**
	 * Generic loading and result view; every constructor sets it, and most callbacks hide loading
	 * through it in requestFinish.
	 */
	private CommonBeanView commonBeanView = null;
	/**
	 * Only set by the constructor that takes a CourseSuccessView; classSign and classMeet call it.
	 */
	private CourseSuccessView courseSuccessView = null;
	/**
	 * Only set by the constructor that takes a DeleteSuccessView; cancelCourseOrder calls it.
	 */
	private DeleteSuccessView deleteSuccessView = null;

	/**
	 * Sets courseModel and UserModel but no optional views, so it fits the detail, trial, list and
	 * classroom-info requests.
	 */
	public CourseDetailPresent(Activity context, CommonBeanView commonBeanView) {
		this.context = context;
		this.commonBeanView = commonBeanView;
		courseModel = new CourseModel();
		model = new UserModel();
	}

	/**
	 * Sets courseModel only; the UserModel field stays null, so this instance is meant for the
	 * courseModel-backed requests, classSign and classMeet.
	 */
	public CourseDetailPresent(Activity context, CommonBeanView commonBeanView,
			CourseSuccessView courseSuccessView) {
		this.context = context;
		this.commonBeanView = commonBeanView;
		this.courseSuccessView = courseSuccessView;
		courseModel = new CourseModel();
	}

	/**
	 * Sets both models, so it serves cancelCourseOrder as well as the courseModel requests.
	 */
	public CourseDetailPresent(Activity context, CommonBeanView commonBeanView,
			DeleteSuccessView deleteSuccessView) {
		this.context = context;
		this.commonBeanView = commonBeanView;
		this.deleteSuccessView = deleteSuccessView;
		courseModel = new CourseModel();
		model = new UserModel();
	}

	/**
	 * 获取课程详情接口
	 * 
	 * @param class_id
	 */
	public void getCourseDetail(String class_id) {
		// Loading is shown before the request and cleared in requestFinish or earlier when the
		// server refuses.
		commonBeanView.showLoading();
		courseModel.getCourseDetail(context, class_id, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				// Skips all UI work once the Activity is finishing, so no toast or view update
				// reaches a closing screen.
				if (!context.isFinishing()) {
					Logger.d("CourseDetail" + bean.toString());
					if (bean != null && bean.isSuccess()) {
						commonBeanView.showSuccess(bean);
					} else {
						T.showShort(context, bean.getMessage());
						// Hides loading at once on a refused response instead of waiting for
						// requestFinish.
						commonBeanView.hideLoading();
					}
				}
			}

			@Override
			public void requestFailed(String error) {
				if (!context.isFinishing()) {
					T.showShort(context, error);
				}

			}

			@Override
			public void requestFinish() {
				// Runs without the finishing check, so the loading state is cleared in every
				// outcome.
				commonBeanView.hideLoading();
			}
		});
	}

	/**
	 * 课程试听接口
	 * 
	 * @param class_id
	 * @param realname
	 * @param mobile
	 */
	public void submitClassTrial(String class_id, String realname, String mobile) {
		commonBeanView.showLoading();
		// Sends the trial request with the visitor's name and mobile number; the result is handled
		// like getCourseDetail.
		courseModel.submitClassTrial(context, class_id, realname, mobile,
				new OnRequestListener() {

					@Override
					public void requestSuccess(BaseResponseBean bean) {
						if (!context.isFinishing()) {
							Logger.d("tag" + bean.toString());
							if (bean != null && bean.isSuccess()) {
								commonBeanView.showSuccess(bean);
							} else {
								T.showShort(context, bean.getMessage());
								commonBeanView.hideLoading();
							}
						}
					}

					@Override
					public void requestFailed(String error) {
						if (!context.isFinishing()) {
							T.showShort(context, error);
						}
					}

					@Override
					public void requestFinish() {
						commonBeanView.hideLoading();
					}
				});

	}

	/**
	 * 课程报名接口
	 * 
	 * @param bean
	 */
	public void classSign(AddressBean bean, TextView submit) {
		courseSuccessView.showLoading();
		// Disabling the submit button blocks a second sign-up while this request is in flight;
		// requestFinish re-enables it.
		submit.setEnabled(false);
		courseModel.classSign(context, bean, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				if (!context.isFinishing()) {
					if (bean != null && bean.isSuccess()) {
						// The order info carries class_apply_id, which the payment screen needs.
						CourseOrderInfo info = bean
								.parseObject(CourseOrderInfo.class);
						if (context != null) {
							// Closes the sign-up screen before opening payment, so the detail
							// screen is not left behind it.
							context.finish();
						}
						if (info != null) {
							// Opens the course payment screen for the new application id with the
							// fixed argument 1.
							Goto.toCoursePay(context, info.class_apply_id, 1);
						} else {
							// Without order info the sign-up still succeeded, so the toast directs
							// the user to finish payment from their course list.
							T.showShort(context, "获取课程支付信息失败,请到我的课程完成支付！");
						}

					} else {
						T.showShort(context, bean.getMessage());
						courseSuccessView.hideLoading();
					}
				}
			}

			@Override
			public void requestFailed(String error) {
				if (!context.isFinishing()) {
					T.showShort(context, error);
				}
			}

			@Override
			public void requestFinish() {
				submit.setEnabled(true);
				commonBeanView.hideLoading();
			}
		});
	}

	/**
	 * 预约报课接口
	 */
	public void classMeet(AddressBean bean) {
		courseSuccessView.showLoading();
		courseModel.classMeet(context, bean, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				if (!context.isFinishing()) {
					if (bean != null && bean.isSuccess()) {
						// 预约报课成功
						T.showShort(context, "预约报课成功！");
						// A successful booking calls showMeetSuccess rather than the generic
						// showSuccess.
						courseSuccessView.showMeetSuccess();
					} else {
						T.showShort(context, bean.getMessage());
						courseSuccessView.hideLoading();
					}
				}
			}

			@Override
			public void requestFailed(String error) {
				if (!context.isFinishing()) {
					T.showShort(context, error);
				}
			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}

		});
	}

	/**
	 * 获取报名填写信息接口
	 * 
	 * @param class_id
	 */
	public void signDetail(String class_id) {
		commonBeanView.showLoading();
		// Loads the data needed to fill in the sign-up form; results go to showSuccess.
		courseModel.getSignDetail(context, class_id, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				if (!context.isFinishing()) {
					Logger.d("tag" + bean.toString());
					if (bean != null && bean.isSuccess()) {
						commonBeanView.showSuccess(bean);
					} else {
						T.showShort(context, bean.getMessage());
						commonBeanView.hideLoading();
					}
				}
			}

			@Override
			public void requestFailed(String error) {
				if (!context.isFinishing()) {
					T.showShort(context, error);
				}
			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}
		});

	}

	/**
	 * 获取我的课程详情接口
	 * 
	 * @param class_id
	 */
	public void getMyCourseDetail(String class_id) {
		commonBeanView.showLoading();
		// Same flow as getCourseDetail, but against the user's own enrolled course.
		courseModel.getMyCourseDetail(context, class_id,
				new OnRequestListener() {

					@Override
					public void requestSuccess(BaseResponseBean bean) {
						if (!context.isFinishing()) {
							Logger.d("tag" + bean.toString());
							if (bean != null && bean.isSuccess()) {
								commonBeanView.showSuccess(bean);
							} else {
								T.showShort(context, bean.getMessage());
								commonBeanView.hideLoading();
							}
						}
					}

					@Override
					public void requestFailed(String error) {
						if (!context.isFinishing()) {
							T.showShort(context, error);
						}

					}

					@Override
					public void requestFinish() {
						commonBeanView.hideLoading();
					}
				});
	}

	/**
	 * 取消课程报名
	 * 
	 */
	public void cancelCourseOrder(String courseId) {
		// Uses the delete-specific loading view, and requestFinish clears loading through
		// commonBeanView.
		deleteSuccessView.showDeleteLoading();
		// Cancellation goes through UserModel, not CourseModel.
		model.cancelOrder(context, courseId, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				if (!context.isFinishing()) {
					if (bean.isSuccess()) {
						T.showShort(context, "取消成功");
						deleteSuccessView.showDeleteSuccess();
					} else {
						// On refusal only the server message is shown; the view receives no delete
						// result.
						T.showShort(context, bean.getMessage());
					}
				}
			}

			@Override
			public void requestFailed(String error) {
				if (!context.isFinishing()) {
					T.showShort(context, error);
				}

			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}
		});
	}

	/**
	 * 课程订单查看教室信息
	 * 
	 * @param courseId
	 */
	public void myClassRoomInfo(String courseId) {
		commonBeanView.showLoading();
		// Classroom info for an order is fetched through UserModel; a refused response only
		// produces a toast.
		model.orderClassroomInfo(context, courseId, new OnRequestListener() {

			@Override
			public void requestSuccess(BaseResponseBean bean) {
				if (!context.isFinishing()) {
					if (bean.isSuccess()) {
						commonBeanView.showSuccess(bean);
					} else {
						T.showShort(context, bean.getMessage());
					}
				}
			}

			@Override
			public void requestFailed(String error) {
				if (!context.isFinishing()) {
					T.showShort(context, error);
				}

			}

			@Override
			public void requestFinish() {
				commonBeanView.hideLoading();
			}
		});

	}

	/**
	 * 获取课程列表
	 */
	public void getCourseList(String page, String classId) {
		commonBeanView.showLoading();
		// page and classId are passed through as strings; each page's response goes to
		// showSuccess.
		courseModel.getCourseList(context, page, classId,
				new OnRequestListener() {
					@Override
					public void requestSuccess(BaseResponseBean bean) {
						if (!context.isFinishing()) {
							if (bean != null && bean.isSuccess()) {
								commonBeanView.showSuccess(bean);
							} else {
								T.showShort(context, bean.getMessage());
								commonBeanView.hideLoading();
							}
						}

					}

					@Override
					public void requestFailed(String error) {
						if (!context.isFinishing()) {
							T.showShort(context, error);
						}
					}

					@Override
					public void requestFinish() {
						commonBeanView.hideLoading();
					}
				});
	}

}
