/*
 * Sends collect, uncollect and comment actions through CircleModel and reports the outcome to a
 * CommonView. Each method wraps its model call in an OnRequestListener. That listener passes a
 * successful response to showCommonSuccess, sends an unsuccessful response's message to
 * T.showShort and hides the loader, and forwards a failed request's text to T.showShort only.
 * Every requestFinish here calls hideCommonLoading, so after an unsuccessful response the loader
 * is hidden twice.
 */
package com.selrirex.iart.find.present;

import android.app.Activity;

import com.selrirex.iart.find.view.CommonView;
import com.selrirex.iart.model.CircleModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

/**
 * present 引用view和model 让他们连接起来
 */
public class CommonPresent {
    private Activity context = null;
    private CircleModel circleModel = null;
    private CommonView commonView = null;

    public CommonPresent(Activity context, CommonView commonView) {
        this.context = context;
        this.commonView = commonView;
        circleModel = new CircleModel();
    }


    /**
     * Unlike the two comment methods, the collect actions do not call showCommonLoading first, yet
     * their callbacks still hide it.
     */
    public void doCollect(String type, String id) {
        circleModel.sendCollect(context, type, id, new OnRequestListener() {


            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                Logger.d("tag" + responseBean);
                // A null response skips the view entirely, leaving only requestFinish to hide the
                // loader.
                if (responseBean != null) {
                    if (responseBean.isSuccess()) {
                        commonView.showCommonSuccess(responseBean);
                    } else {
                        T.showShort(context, responseBean.getMessage());
                        commonView.hideCommonLoading();
                    }
                }

            }


            @Override
            public void requestFailed(String result) {
                T.showShort(context, result);

            }

            @Override
            public void requestFinish() {
                commonView.hideCommonLoading();
            }
        });
    }


    /**
     * Uses the same callback as doCollect, so showCommonSuccess alone does not say whether a
     * collect or a cancel succeeded. A screen that calls both has to track which request it sent.
     */
    public void doCancelCollect(String type, String id) {
        circleModel.sendCancelCollect(context, type, id, new OnRequestListener() {


            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                Logger.d("tag" + responseBean);
                if (responseBean != null) {
                    if (responseBean.isSuccess()) {
                        commonView.showCommonSuccess(responseBean);
                    } else {
                        T.showShort(context, responseBean.getMessage());
                        commonView.hideCommonLoading();
                    }
                }


            }


            @Override
            public void requestFailed(String result) {
                T.showShort(context, result);

            }

            @Override
            public void requestFinish() {
                commonView.hideCommonLoading();
            }
        });
    }


    /**
     * type and id identify the item being commented on and are passed with content to
     * releaseComment. The loader is shown before the request is sent.
     */
    public void doComment(String type, String id, String content) {
        commonView.showCommonLoading();
        circleModel.releaseComment(context, type, id, content, new OnRequestListener() {


            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                Logger.d("tag" + responseBean);

                if (responseBean != null) {
                    if (responseBean.isSuccess()) {
                        commonView.showCommonSuccess(responseBean);
                    } else {
                        T.showShort(context, responseBean.getMessage());
                        commonView.hideCommonLoading();
                    }
                }

            }


            @Override
            public void requestFailed(String result) {
                T.showShort(context, result);

            }

            @Override
            public void requestFinish() {
                commonView.hideCommonLoading();
            }
        });
    }

    /**
     * 发布带星级评分的评论
     */
    public void doCommentNew(String type, String id, String content,
                             String service_star, String environment_star, String level_star, String content_star) {
        // The four star ratings travel as strings alongside the comment text. They reach
        // releaseCommentNew exactly as given, with no checking of their values here.
        commonView.showCommonLoading();
        circleModel.releaseCommentNew(context, type, id, content,
                service_star, environment_star, level_star,
                content_star, new OnRequestListener() {
                    @Override
                    public void requestSuccess(BaseResponseBean responseBean) {
                        Logger.d("tag" + responseBean);

                        if (responseBean != null) {
                            if (responseBean.isSuccess()) {
                                commonView.showCommonSuccess(responseBean);
                            } else {
                                T.showShort(context, responseBean.getMessage());
                                commonView.hideCommonLoading();
                            }
                        }
                    }

                    @Override
                    public void requestFailed(String result) {
                        T.showShort(context, result);
                    }

                    @Override
                    public void requestFinish() {
                        commonView.hideCommonLoading();
                    }
                });
    }
}
