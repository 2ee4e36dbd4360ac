/*
 * Sends collect and cancel-collect requests for an item identified by type and typeId through
 * CommonModel, with each one wrapped in the view's collect-loading state. On success it passes a
 * fixed message to T.showShort and tells the view the new state: true after collect, false after
 * cancel. Server-side or transport failures only go to T.showShort.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CollectView;
import com.selrirex.iart.utils.T;

public class CollectPresent {
    private CommonModel model;
    private Activity activity;
    private CollectView view;

    public CollectPresent(CollectView present, Activity activity) {
        model = new CommonModel();
        this.view = present;
        this.activity = activity;
    }

    public void collect(String type, String typeId) {
        // showCollectLoading is paired with hideCollectLoading in requestFinish rather than in
        // each outcome branch.
        view.showCollectLoading();
        model.collect(activity, type, typeId, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    T.showShort(activity, "收藏成功");
                    view.showCollectSuccess(true);
                } else {
                    T.showShort(activity, data.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideCollectLoading();
            }
        });
    }

    public void collectCancel(String type, String typeId) {
        view.showCollectLoading();
        model.cancelCollect(activity, type, typeId, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    T.showShort(activity, "已取消收藏");
                    // The boolean passed is the collect state after the request: false here, true
                    // in collect.
                    view.showCollectCancelSuccess(false);
                } else {
                    T.showShort(activity, data.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideCollectLoading();
            }
        });
    }
}
