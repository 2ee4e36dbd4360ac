/*
 * Deletes a comment through CommonModel. dropEvaluate and dropCircleEvaluate differ only in the
 * model call they use: dropComment or dropCircleComment. Both show the view's loading state first
 * and report success with showDropSuccess. A server message or transport error goes to
 * T.showShort, and loading is hidden in requestFinish.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.EvaluateDelView;
import com.selrirex.iart.utils.T;

public class EvaluateDelPresent {
    private CommonModel model;
    private EvaluateDelView view;
    private Activity activity;

    public EvaluateDelPresent(EvaluateDelView view, Activity activity) {
        model = new CommonModel();
        this.view = view;
        this.activity = activity;
    }

    public void dropEvaluate(String commentId) {
        // Loading is shown before the request and cleared only in requestFinish, not in the
        // outcome branches.
        view.showLoading();
        model.dropComment(activity, commentId, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    CommentInfo info = data.parseObject(CommentInfo.class);
                    // The view gets only a success signal; no comment data is passed to it.
                    view.showDropSuccess();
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
    public void dropCircleEvaluate(String commentId) {
        // The flow is the same as in dropEvaluate, with only the model call changed, so a circle
        // comment id belongs here rather than in dropEvaluate.
        view.showLoading();
        model.dropCircleComment(activity, commentId, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    CommentInfo info = data.parseObject(CommentInfo.class);
                    view.showDropSuccess();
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
