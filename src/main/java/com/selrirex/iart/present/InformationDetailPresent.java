/*
 * Fetches one activity's detail through InformationModel and routes the reply by constructor: with
 * view set, loading is shown and hidden and the raw BaseResponseBean goes to showSuccess; with
 * only detailView set, the data is parsed as ActivityDetailInfo and passed with a flag telling
 * whether it has comments. A reply with isSuccess false goes down the failure path, which reports
 * the message and, for view, shows the failure state.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.campaign.model.ActivityDetailInfo;
import com.selrirex.iart.campaign.view.IActivityDetailView;
import com.selrirex.iart.model.InformationModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CommonBeanView;
import com.selrirex.iart.utils.T;

/**
 * Loads one activity's detail: native screens (CommonBeanView) get the raw reply, web-view
 * screens (IActivityDetailView) get it parsed as ActivityDetailInfo.
 */
public class InformationDetailPresent {
    private InformationModel model;
    private CommonBeanView view;
    private IActivityDetailView detailView;
    private Activity activity;

    public InformationDetailPresent(CommonBeanView view, Activity activity) {
        this.model = new InformationModel();
        this.view = view;
        this.activity = activity;
    }

    public InformationDetailPresent(IActivityDetailView detailView, Activity activity) {
        this.model = new InformationModel();
        this.detailView = detailView;
        this.activity = activity;
    }

    public void getActivityDetail(String typeId, String type) {
        // Only the native screen gets a loading state; the detailView path has no loading
        // callbacks here.
        if (view != null) {
            view.showLoading();
        }
        model.getActivityDetails(activity, typeId, type, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (!data.isSuccess()) {
                    requestFailed(data.getMessage());
                } else if (view != null) {
                    view.showSuccess(data);
                } else {
                    // Reached only when view is null, so detailView is the one set by the
                    // constructor.
                    ActivityDetailInfo info = data.parseObject(ActivityDetailInfo.class);
                    if (info != null) {
                        // The flag is true when comment_list is null or empty, for an activity
                        // with no comments.
                        detailView.showDetailSuccess(info, info.comment_list == null || info.comment_list.isEmpty());
                    } else {
                        // A null parse result ends in a fixed failure message instead of a view
                        // call.
                        T.showShort(activity, "获取信息失败");
                    }
                }
            }

            @Override
            public void requestFailed(String error) {
                // Only the native screen has a failure state; both kinds get the message.
                if (view != null) {
                    view.showFailedError(error);
                }
                T.showShort(activity, error);
            }

            @Override
            public void requestFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
