/*
 * Presenter for the user's own activity list and for cancelling an activity; both go through
 * UserModel and report to one IMyActivityView. The list call parses an ActivityListBean and gets a
 * page limit from DensityUtil, using the bean's count and perpage. It then chooses between
 * showSuccess and showEmpty from the total count and isLoadMore. Loading is shown before each
 * request and hidden in requestFinish.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.campaign.model.ActivityListBean;
import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.view.IMyActivityView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;

public class MyActivityListPresent {
    private IMyActivityView view;
    private Activity activity;
    private UserModel model = new UserModel();

    public MyActivityListPresent(IMyActivityView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }


    public void getMyActivityList( String page, final boolean isLoadMore) {
        view.showLoading();
        model.getMyActivities( activity, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    ActivityListBean courseBean = response.parseObject(ActivityListBean.class);
                    ArrayList<ActivityInfo> messageInfos = courseBean.getList();
                    // size is the server's total count, not the length of the returned list.
                    int size = courseBean.getCount();

                    //获取最大页数
                    int maxActivityPage = DensityUtil.getMaxPage(courseBean.getCount(), courseBean.getPerpage());

                    // The two non-zero branches do the same thing. With count 0, a first load
                    // shows the empty state, while a load-more makes no view call here.
                    if (size != 0 && !isLoadMore) {//有数据直接显示
                        view.showSuccess(messageInfos,maxActivityPage);
                    } else if (size != 0 && isLoadMore) {//上拉加载
                        view.showSuccess(messageInfos,maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {//没有数据
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, response.getMessage());
                    // Server errors are toasted and also sent to showFailed. cancelActivity below
                    // only toasts on failure.
                    view.showFailed(response.getMessage());

                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
                view.showFailed(errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }


    /**
     * On success it shows a fixed toast and calls showDeleteSuccess. On failure the view gets no
     * call beyond the toast and hideLoading.
     */
    public void cancelActivity(String activityId) {
        view.showLoading();
        model.cancelActivity(activity, activityId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    T.showShort(activity, "活动取消成功");
                    view.showDeleteSuccess();
                } else {
                    T.showShort(activity, response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}
