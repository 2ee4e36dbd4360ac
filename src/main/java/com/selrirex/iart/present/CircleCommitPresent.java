/*
 * Loads a page of comments, posts a comment and deletes a comment through CircleCommitModel. Only
 * dropCircleComment calls showLoading itself. The other two still call hideLoading on finish, so
 * the caller must show loading before them if it wants it.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.CircleCommitModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.EvaluateBean;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.EvaluateDetailView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.List;

public class CircleCommitPresent {
    private EvaluateDetailView view;
    private Activity activity;
    private CircleCommitModel model = new CircleCommitModel();

    public CircleCommitPresent(EvaluateDetailView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * typeId and page are passed as strings straight to the model.
     */
    public void getCircleEvaluate(String typeId, String page) {
        model.getCircleCommentList(activity, typeId, page, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    EvaluateBean infoBean = bean.parseObject(EvaluateBean.class);
                    // Only a null list is treated as failure; an empty list still reaches the
                    // view.
                    if (infoBean.getList() != null) {
                        List<CommentInfo> commentInfos = infoBean.getList();
                        // The page count comes from the total count and the per-page size via
                        // DensityUtil.getMaxPage. The total count is also passed on.
                        int maxpage = DensityUtil.getMaxPage(infoBean.getCount(), infoBean.getPerpage());
                        view.showEvaluateListSuccess(commentInfos, maxpage, infoBean.getCount());
                    } else {
                        T.showShort(activity, "获取评论失败");
                    }
                } else {
                    T.showShort(activity, bean.getMessage());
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

    /**
     * The parsed CommentInfo goes to the view without a null check. This flow uses centred toasts,
     * unlike the others.
     */
    public void submitCommit(String dynamic_id, String type, String content, String level_reply) {
        model.sumbitCircleCommit(activity, dynamic_id, type, content, level_reply, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    CommentInfo info = bean.parseObject(CommentInfo.class);
                    T.showCenterToast(activity, "发布成功");
                    view.showCommitSuccess(info);
                } else {
                    T.showCenterToast(activity, bean.getMessage());
                }
            }

            @Override
            public void requestFailed(String error) {
                T.showCenterToast(activity, error);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });

    }

    /**
     * On success the view is told only that the delete worked; commentId is not passed back.
     */
    public void dropCircleComment(String commentId) {
        view.showLoading();
        model.dropCircleComment(activity, commentId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    view.showDropSuccess();
                } else {
                    T.showShort(activity, bean.getMessage());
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
