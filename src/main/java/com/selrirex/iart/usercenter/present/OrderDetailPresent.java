/*
 * Loads one course order by id and hands the parsed CourseOrderInfo to
 * IOrderDetailView.showAgencySuccess. Both a failed request and an unusable response end in a
 * toast only, so the view sees nothing but showLoading and hideLoading.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.CourseOrderInfo;
import com.selrirex.iart.usercenter.view.IOrderDetailView;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class OrderDetailPresent {

    private UserModel model = new UserModel();

    private IOrderDetailView view;
    private Activity activity;

    public OrderDetailPresent(IOrderDetailView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }


    /**
     * The order id is passed as given; loading is shown before the request and hidden in
     * requestFinish.
     */
    public void orderDetail(String id){
        view.showLoading();
        model.orderDetail(activity, id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    // Logs the raw response at debug level through NoHttp's Logger before it is
                    // parsed.
                    Logger.d(bean.toString());
                    CourseOrderInfo courseBean = bean.parseObject(CourseOrderInfo.class);
                    // If a successful response parses to null, the view is not called and only a
                    // fixed failure toast is shown.
                    if (courseBean != null) {
                        view.showAgencySuccess(courseBean);
                    }else{
                        T.showShort(activity,"获取订单失败");
                    }
                } else {
                    // Server-side failures toast the server's message with no view callback.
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
