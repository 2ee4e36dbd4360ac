/*
 * Drives a circle detail screen. Each public method sends one request through CircleModel with the
 * stored Activity and an anonymous OnRequestListener, and that listener's callbacks push results
 * into the CircleDetailView. The callbacks read the view and activity fields when they fire, not
 * when the request starts, so setView and setActivity change where later responses go. Every
 * requestFinish hides the loading indicator. The success and failure paths choose between a view
 * update and a T.showShort message. The detail load also works out a comment page count.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.artcircle.model.ArtCircleDetailBean;
import com.selrirex.iart.model.CircleModel;
import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.CircleDetailView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

public class CircleDetailPresent {
    private CircleModel model;
    private Activity activity;
    private CircleDetailView view;
    private CommonModel commonModel;

    public CircleDetailPresent(CircleDetailView present, Activity activity) {
        model = new CircleModel();
        commonModel = new CommonModel();
        this.view = present;
        this.activity = activity;
    }

    /**
     * @param dynamic_id :圈子id
     */
    public void getICircleDetail(String dynamic_id, String page) {
        model.getCircleDetails(activity, dynamic_id, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                // The null check means a response that arrives after setView(null) is dropped
                // without a view call or a log line.
                if (view != null) {
                    Logger.d(data.toString());
                    if (data.isSuccess()) {
                        ArtCircleDetailBean detailBean = data.parseObject(ArtCircleDetailBean.class);
                        // If the bean does not parse, there is no view call and no message.
                        if (detailBean != null) {
                            // Comments are paged at a fixed 20 here rather than a size read from
                            // the response. DensityUtil.getMaxPage turns comment_count and 20 into
                            // the maxPage passed on with the bean.
                            int maxPage = DensityUtil.getMaxPage(detailBean.comment_count, 20);
                            view.showInformationSuccess(detailBean, maxPage);
                        }
                    } else {
                        T.showShort(activity, data.getMessage());
                    }
                }
            }

            @Override
            public void requestFailed(String error) {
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

    public void sendCancelCollect(String type, String dynamic_id) {
        model.sendCancelCollect(activity, type, dynamic_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (view != null && data.isSuccess()) {
                    // The third argument is false here and true in sendCollect. That flag is the
                    // only difference between the two success calls, apart from the message.
                    view.showScSuccess(data.getMessage(), true, false);
                }
            }

            @Override
            public void requestFailed(String error) {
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

    public void sendCollect(String type, String dynamic_id) {
        model.sendCollect(activity, type, dynamic_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (view != null && data.isSuccess()) {
                    // data.isSuccess() is already true inside this branch, so the second argument
                    // matches the literal true used by sendCancelCollect.
                    view.showScSuccess(data.getMessage(), data.isSuccess(), true);
                }
            }

            @Override
            public void requestFailed(String error) {
                // Unlike sendCancelCollect, a transport failure here goes to the view's
                // showFailedError rather than T.showShort, and only while a view is set.
                if (view != null) {
                    view.showFailedError(error);
                }
            }

            @Override
            public void requestFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CircleDetailView getView() {
        return view;
    }

    /**
     * The listeners read this field when they fire, so replacing it also redirects responses to
     * requests already in flight.
     */
    public void setView(CircleDetailView view) {
        this.view = view;
    }

    public void dropCircle(String dynamic_id) {
        model.deleteDynamic(activity, dynamic_id, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                // These callbacks call view without the null check used elsewhere in this class,
                // so a view must be set when the response or finish arrives.
                if (data.isSuccess()) {
                    view.showDelCircleSuccess();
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
                view.hideLoading();
            }
        });
    }
}
