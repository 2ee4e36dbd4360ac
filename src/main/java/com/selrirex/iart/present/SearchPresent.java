/*
 * Loads and clears search history of a given type through CommonModel, showing the view's loading
 * state for each request and hiding it in requestFinish. A successful load is parsed into
 * SearchKeyInfo and passed to showSearchRecords; a successful clear only calls showClearSuccess.
 * Transport errors go to T.showShort, while a response with isSuccess false gets no view call at
 * all.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.impl.SearchKeyInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.SearchView;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class SearchPresent {

    private CommonModel model = new CommonModel();
    private SearchView view;
    private Activity activity;


    public SearchPresent(SearchView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /*获取搜索记录*/
    public void getSearchRecords(String type) {
        view.showLoading();
        // type is passed unchanged to the model.
        model.getSearchRecords(activity, type,new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The raw data is logged before the success check, so failed responses are logged
                // too.
                Logger.d(bean.getData());
                if (bean.isSuccess()) {
                    // The parsed result goes to the view without a null check.
                    SearchKeyInfo circleBean = bean.parseObject(SearchKeyInfo.class);
                    view.showSearchRecords(circleBean);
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

    /*删除搜索记录*/
    public void clearSearchRecord(String type) {
        view.showLoading();
        model.clearSearchRecord(activity, type,new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Logger.d(bean.getData());
                // Only a successful clear reaches the view; a server failure shows nothing.
                if (bean.isSuccess()) {
                    view.showClearSuccess();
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
