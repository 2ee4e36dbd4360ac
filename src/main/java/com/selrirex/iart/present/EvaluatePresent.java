/*
 * Loads, posts and deletes comments on an item identified by type and typeId through CommonModel,
 * reporting to an EvaluateDetailView. getEvaluate passes one page of comments, a page count and
 * the total count. sendEvaluate hands the new comment back to the view. dropEvaluate only signals
 * success. Server messages and transport errors go to T.showShort, and every request hides loading
 * in requestFinish.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.EvaluateBean;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.EvaluateDetailView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.List;

public class EvaluatePresent {
    private CommonModel model;
    private EvaluateDetailView view;
    private Activity activity;

    public EvaluatePresent(EvaluateDetailView present, Activity activity) {
        model = new CommonModel();
        this.view = present;
        this.activity = activity;
    }

    public void getEvaluate(String type, String typeId, String page) {
        // No showLoading call is made here, though requestFinish still calls hideLoading.
        model.getCommentList(activity, type, typeId, page, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    EvaluateBean infoBean = data.parseObject(EvaluateBean.class);
                    // A null list is treated as a failure with a fixed message, while an empty
                    // list still reaches the view.
                    if (infoBean.getList() != null) {
                        List<CommentInfo> commentInfos = infoBean.getList();
                        // The page count uses the response's own perpage, unlike the fixed 20 used
                        // for circle detail comments in CircleDetailPresent.
                        int maxpage = DensityUtil.getMaxPage(infoBean.getCount(), infoBean.getPerpage());
                        view.showEvaluateListSuccess(commentInfos, maxpage, infoBean.getCount());
                    } else {
                        T.showShort(activity, "获取评论失败");
                    }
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

    public void sendEvaluate(String type, String typeId, String content) {
        view.showLoading();
        model.comment(activity, type, typeId, content, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    CommentInfo info = data.parseObject(CommentInfo.class);
                    view.showCommitSuccess(info);
                    // The server message is shown on success as well as on failure, after the view
                    // has received the parsed comment.
                    T.showShort(activity, data.getMessage());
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

    public void dropEvaluate(String commentId) {
        view.showLoading();
        model.dropComment(activity, commentId, new OnRequestListener() {

            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    // The view gets only a success signal; nothing is parsed from the response.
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
