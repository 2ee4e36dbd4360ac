/*
 * Fetches the advertisement for a given position through FindHomeModel and passes a successful
 * response to FindView.showAdsSuccess. A failed request only reaches T.showShort, and
 * requestFinish does nothing because no loading state is ever shown.
 */
package com.selrirex.iart.find.present;

import android.app.Activity;
import android.util.Log;

import com.selrirex.iart.find.model.FindHomeModel;
import com.selrirex.iart.find.view.FindView;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.T;

public class CommonAdsPresent {
    private Activity context = null;
    private FindHomeModel findHomeModel = null;
    private FindView findView = null;

    public CommonAdsPresent(Activity context, FindView findView) {
        this.context = context;
        this.findHomeModel = new FindHomeModel();
        this.findView = findView;
    }

    public void getAdvertise(String position) {
        findHomeModel.getAdvertise(context, position, new OnRequestListener() {


            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // A null response, or one not marked successful, is dropped without any message or
                // view call.
                if (responseBean != null) {
                    if (responseBean.isSuccess()) {
                        Log.d("tag", responseBean.toString());
                        findView.showAdsSuccess(responseBean);
                    }
                }

            }


            @Override
            public void requestFailed(String result) {
                T.showShort(context, result);
            }

            @Override
            public void requestFinish() {

            }
        });
    }


}
