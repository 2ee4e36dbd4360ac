/*
 * Loads one today-in-history detail by id through InformationModel and shows it. The response is
 * logged first. A successful one is parsed into TodayInHistoryDetailInfo and passed to
 * showInformationSuccess. A null parse, a non-success response or a failed request is reported
 * only as a short toast on the activity, so the view gets no failure callback.
 */
package com.selrirex.iart.todayinhistory.present;

import android.app.Activity;

import com.selrirex.iart.model.InformationModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryDetailInfo;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryDetailView;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class TodayInHistoryDetailPresent {
    private TodayInHistoryDetailView view;
    private Activity activity;

    public TodayInHistoryDetailPresent(TodayInHistoryDetailView view, Activity
            activity) {
        this.view = view;
        this.activity = activity;
    }
    /**
     * Built as a field initializer, so every call on this presenter uses one model.
     */
    private InformationModel model=new InformationModel();
    public void getTodayInHositoryDetail(String id) {//获取历史上的今天详情
        model.getDetailTodayHistory(activity, id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
               Logger.d(bean.toString());
                if (bean.isSuccess()) {
                    TodayInHistoryDetailInfo infoBean = bean.parseObject(TodayInHistoryDetailInfo.class);
                    if (infoBean!=null) {
                        view.showInformationSuccess(infoBean);
                    }else{
                        T.showShort(activity,"没有获取有关内容");
                    }
                } else {
                    T.showShort(activity, bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                T.showShort(activity,error);
            }

            @Override
            public void requestFinish() {

            }
        });
    }


}
