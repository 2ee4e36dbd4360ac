/*
 * Loads one page of today-in-history entries for a day through InformationModel and hands it to
 * the list view with the total page count. A successful response is parsed into
 * TodayInHistoryBean, or replaced by a freshly constructed bean when parsing yields null. The page
 * count is then derived from its count and perpage. Failures appear only as toasts, and
 * hideLoading is called from requestFinish.
 */
package com.selrirex.iart.todayinhistory.present;

import android.app.Activity;

import com.selrirex.iart.model.InformationModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryBean;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryListView;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

/**
 * 历史上的今天
 */

public class TodayInHistoryListPresent {
    private TodayInHistoryListView view;
    private Activity activity;
    private String oldData;

    public TodayInHistoryListPresent(TodayInHistoryListView view, Activity
            activity, String oldData) {
        this.view = view;
        this.activity = activity;
        this.oldData = oldData;
    }
    private InformationModel model=new InformationModel();
    public void getTodayInHositoryList(String day, String page, final boolean isLoadMore) {//获取历史上的今天列表
        model.getTodayHistoryList(activity, day, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Logger.d(bean.toString());
                int maxpage;
                if (bean.isSuccess()) {
                    TodayInHistoryBean informationBean;
                    // Parsing runs twice, once to test for null and again to keep the result.
                    if (bean.parseObject(TodayInHistoryBean.class)!=null){
                       informationBean  = bean.parseObject(TodayInHistoryBean.class);
                    }else {
                        informationBean=new TodayInHistoryBean();
                    }
                    int size=informationBean.getCount();
                    // Same round-up as the timetable list: count 7 with perpage 5 gives 7/5+1 = 2
                    // pages.
                    if (size%informationBean.getPerpage()==0){
                        maxpage=informationBean.getCount()/informationBean.getPerpage();
                    }else {
                        maxpage=informationBean.getCount()/informationBean.getPerpage()+1;
                    }
                   // A first load passes the whole bean, while a load-more passes only its list,
                   // both with the recomputed maxpage.
                   if (!isLoadMore) {
                        view.showInformationSuccess(informationBean,maxpage);
                    }else if (isLoadMore){
                        view.showLoadMoreSuccess(informationBean.getList(),maxpage);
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
                view.hideLoading();
            }
        });
    }


}
