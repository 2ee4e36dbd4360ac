/*
 * Presenter for an activity's enrolment detail and its payment steps. Each of the four operations
 * shows loading, then calls InformationModel or PayModel with an OnRequestListener. When the
 * response reports isSuccess, the payload is parsed into a typed info and handed to the view.
 * Otherwise the server message is shown as a toast. Loading is hidden only in requestFinish, so
 * each flow relies on the model delivering that call after success or failure.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.campaign.model.ActivityEnrollInfo;
import com.selrirex.iart.campaign.model.PayStateInfo;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.InformationModel;
import com.selrirex.iart.model.PayModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.AlipayInfo;
import com.selrirex.iart.model.info.WXPayInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.ActivityEnrollDetailView;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class ActivityEnrollDetailPresent {
    private Activity activity;
    private ActivityEnrollDetailView view;
    /**
     * Each presenter owns its own model instances.
     */
    private InformationModel model = new InformationModel();
    private PayModel payModel = new PayModel();

    public ActivityEnrollDetailPresent(ActivityEnrollDetailView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Fetches the enrolment detail for activityId and passes the parsed ActivityEnrollInfo to
     * view.showSuccess.
     */
    public void getActivityEnrollDetail(String activityId) {
        view.showLoading();
        model.activityEnrollDetail(activity, activityId, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    ActivityEnrollInfo info = bean.parseObject(ActivityEnrollInfo.class);
                    // parseObject can yield null even when isSuccess is true, so that case gets
                    // its own toast instead of reaching the view.
                    if (info != null) {
                        view.showSuccess(info);
                    } else {
                        T.showShort(activity, "获取活动详情失败");
                    }
                } else {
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
     * Asks whether this activity can be paid for and hands the parsed PayStateInfo to
     * showPayStateSuccess.
     */
    public void isCanPayRegister(String activityId) {
        view.showLoading();
        payModel.isCanPayRegister(activity, activityId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    PayStateInfo info = bean.parseObject(PayStateInfo.class);
                    if (info != null) {
                        view.showPayStateSuccess(info);
                    } else {
                        T.showShort(activity, "获取活动详情失败");
                    }
                } else {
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
     * Requests WeChat Pay parameters for order_id.
     */
    public void wxpayUnifiedOrder(String order_id) {
        view.showLoading();
        payModel.wxpayUnifiedOrder(activity, order_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Logger.d(bean.toString());
                if (bean.isSuccess()) {
                    WXPayInfo info = bean.parseObject(WXPayInfo.class);
                    if (info != null) {
                        // The global Constants.APP_ID is set from the server response before the
                        // view receives the info, so any later reader of Constants.APP_ID sees
                        // this value.
                        Constants.APP_ID = info.appid;
                        view.showWXPayInfo(info);
                    } else {
                        T.showShort(activity, "获取微信参数失败");
                    }
                } else {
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
     * Unlike the WeChat path it takes no order id; the request contents are decided entirely by
     * payModel.
     */
    public void alipayUnifiedOrder() {
        view.showLoading();
        payModel.alipayUnifiedOrder(activity, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Logger.d(bean.toString());
                if (bean.isSuccess()) {
                    AlipayInfo info = bean.parseObject(AlipayInfo.class);
                    if (info != null) {
                        view.shoAliPayInfo(info);
                    } else {
                        T.showShort(activity, "获取支付宝参数失败");
                    }
                } else {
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
