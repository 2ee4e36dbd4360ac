/*
 * Loads category data through MajorModel and reports it to a CommonBeanView, calling showLoading
 * before each request. getAllCate hands the raw successful response to the view. getDiscoryAllCate
 * does the same for the recommended list, and it also stores the returned data under the
 * "discory_sp" key through SPUtils when that data differs from the caller's copy. Unsuccessful
 * responses and failed requests pass their message to T.showShort.
 */
package com.selrirex.iart.find.present;

import android.app.Activity;

import com.selrirex.iart.find.model.MajorModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.SPUtils;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

/**
 * Present连接View 和 Model
 */

public class CatePresent {
    private Activity context = null;
    private MajorModel majorModel = null;
    private CommonBeanView commonBeanView = null;

    public CatePresent(Activity context, CommonBeanView commonBeanView) {
        this.context = context;
        this.commonBeanView = commonBeanView;
        majorModel = new MajorModel();
    }

    /**
     * showLoading runs before the request so that hideLoading in requestFinish balances it. On an
     * unsuccessful response hideLoading is called in that branch as well.
     */
    public void getAllCate() {
        commonBeanView.showLoading();
        majorModel.getAllMajorCate(context, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                Logger.d(responseBean.toString());
                if (responseBean.isSuccess()) {
                    commonBeanView.showSuccess(responseBean);

                } else {
                    commonBeanView.hideLoading();
                    T.showShort(context, responseBean.getMessage());
                }

            }


            // Only the message is forwarded: the view is not told of the failure, and hiding the
            // loader is left to requestFinish.
            @Override
            public void requestFailed(String result) {
                T.showShort(context, result);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

    /**
     * olddata is the caller's current copy of the recommended data, and it must be non-null
     * because equals is called on it.
     */
    public void getDiscoryAllCate(final String olddata) {
        commonBeanView.showLoading();
        majorModel.getRecommendMajorList(context, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                Logger.d(responseBean.toString());

                // When data is null and the success flag is set, nothing is shown or cached.
                if (!responseBean.isSuccess() || responseBean.getData() != null) {
                    if (responseBean.isSuccess()) {
                        // The store is skipped when nothing changed. For example, if olddata
                        // equals the returned data, SPUtils.put is not called but showSuccess
                        // still runs.
                        if (!olddata.equals(responseBean.getData())) {
                            SPUtils.put(context, "discory_sp", responseBean.getData());
                        }
                        commonBeanView.showSuccess(responseBean);
                    } else {
                        commonBeanView.hideLoading();
                        T.showShort(context, responseBean.getMessage());
                    }
                }


            }


            @Override
            public void requestFailed(String result) {
                T.showShort(context, result);
            }

            @Override
            public void requestFinish() {
                commonBeanView.hideLoading();
            }
        });
    }

}
