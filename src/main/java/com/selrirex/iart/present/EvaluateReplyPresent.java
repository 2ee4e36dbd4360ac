/*
 * Connects the reply screens to CommonModel: each public method starts one request and hands the
 * reply to a listener that updates whichever view this presenter was built with. The two
 * constructors set either view or detailView, so the other stays null and every callback checks
 * before use. Listing methods share ReplyListListener, posting methods CommitListener and delete
 * methods DropListener; all three inherit message reporting and hiding of the loading state from
 * ViewListener. getCircleDetailComment is the one path that feeds detailView.
 */
package com.selrirex.iart.present;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.model.CommonModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.bean.CircleEvaluateDetailBean;
import com.selrirex.iart.model.info.CommentReplyInfo;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.ui.view.EvaluateReplyView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.view.ICircleEvaluateDetailView;

import java.util.List;

/**
 * Replies of one comment: lists, posts and deletes them, for ordinary comments (other/*) and for
 * circle comments (userDynamicNew/*).
 */
public class EvaluateReplyPresent {
    private CommonModel model;
    private EvaluateReplyView view;
    private ICircleEvaluateDetailView detailView;
    private Activity activity;

    /**
     * Reply list screen constructor; detailView stays null, so a getCircleDetailComment result
     * reaches no view.
     */
    public EvaluateReplyPresent(EvaluateReplyView view, Activity activity) {
        model = new CommonModel();
        this.view = view;
        this.activity = activity;
    }

    /**
     * Circle comment detail constructor; view stays null, so list, commit and drop results reach
     * no view and showLoading does nothing.
     */
    public EvaluateReplyPresent(ICircleEvaluateDetailView detailView, Activity activity) {
        model = new CommonModel();
        this.detailView = detailView;
        this.activity = activity;
    }

    /**
     * page is a string; only "1" counts as the first page for the empty and error states in
     * ReplyListListener.
     */
    public void getDetailCommentList(String typeId, final String page) {
        model.getDetailCommentList(activity, typeId, page, new ReplyListListener(page));
    }

    public void getCircleDetailCommentList(String typeId, final String page) {
        model.getCircleReplyCommentList(activity, typeId, page, new ReplyListListener(page));
    }

    /**
     * The first page of a circle comment: the comment itself and its replies.
     */
    public void getCircleDetailComment(String commentId, String page) {
        // Same request as getCircleDetailCommentList, but the reply is parsed whole as
        // CircleEvaluateDetailBean instead of as a reply page, and no loading state is shown or
        // hidden.
        model.getCircleReplyCommentList(activity, commentId, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean data) {
                if (data.isSuccess()) {
                    // Only the detail constructor sets detailView; with the list constructor a
                    // successful result is dropped.
                    if (detailView != null) {
                        detailView.showEvaluateDetailSuccess(data.parseObject(CircleEvaluateDetailBean.class));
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
            }
        });
    }

    /**
     * Shows the loading state first; ViewListener.requestFinish hides it when the request ends.
     */
    public void sendEvaluateRepiy(String replyLevel, String commentId, String content) {
        showLoading();
        model.commentReplyt(activity, replyLevel, commentId, content, new CommitListener());
    }

    public void sendCircleEvaluateRepiy(String replyLevel, String commentId, String type, String content) {
        showLoading();
        model.sumbitCircleReolyCommit(activity, replyLevel, commentId, type, content, new CommitListener());
    }

    public void dropEvaluate(String commentId) {
        showLoading();
        model.dropComment(activity, commentId, new DropListener());
    }

    public void dropCircleComment(String commentId) {
        showLoading();
        model.dropCircleComment(activity, commentId, new DropListener());
    }

    private void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    /**
     * Shared base of the three listeners: a failure passes its message to T.showShort, and
     * requestFinish hides the loading state the starting method showed, when view is set.
     */
    private abstract class ViewListener implements OnRequestListener {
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
    }

    /**
     * A page of replies {count, perpage, list}; an empty first page shows the empty state.
     */
    private class ReplyListListener extends ViewListener {
        private final String page;

        ReplyListListener(String page) {
            this.page = page;
        }

        @Override
        public void requestSuccess(BaseResponseBean data) {
            if (view == null) {
                return;
            }
            // A reply with isSuccess false takes the same path as a transport failure, so on page
            // "1" it shows the error state.
            if (!data.isSuccess()) {
                requestFailed(data.getMessage());
                return;
            }
            JSONObject obj = JSON.parseObject(data.getData());
            // A null obj skips list parsing, so an empty reply falls into the empty branch below.
            List<CommentReplyInfo> list = obj == null ? null : JSON.parseArray(obj.getString("list"), CommentReplyInfo.class);
            // An empty later page returns quietly so the replies already shown stay; only page "1"
            // switches to the empty state.
            if (list == null || list.isEmpty()) {
                if ("1".equals(page)) {
                    view.showEmpty();
                }
                return;
            }
            int count = obj.getIntValue("count");
            int perpage = obj.getIntValue("perpage");
            // A missing or zero perpage falls back to 20 so getMaxPage never gets a zero page
            // size; count 45 with no perpage is passed as (45, 20).
            view.showEvaluateReplyListSuccess(list, DensityUtil.getMaxPage(count, perpage > 0 ? perpage : 20), count);
        }

        @Override
        public void requestFailed(String error) {
            // A first-page failure replaces the screen with the error state; a later-page failure
            // keeps the list and only reports the message.
            if (view != null && "1".equals(page)) {
                view.showError(error);
            } else {
                super.requestFailed(error);
            }
        }
    }

    private class CommitListener extends ViewListener {
        @Override
        public void requestSuccess(BaseResponseBean data) {
            if (data.isSuccess()) {
                CommentReplyInfo info = data.parseObject(CommentReplyInfo.class);
                if (view != null && info != null) {
                    view.showCommitSuccess(info);
                }
            }
            // The message is reported on both outcomes, after a successful new reply has been
            // handed to the view.
            T.showShort(activity, data.getMessage());
        }
    }

    private class DropListener extends ViewListener {
        @Override
        public void requestSuccess(BaseResponseBean data) {
            // Success is left to the view with no message; only a failure reports the message.
            if (data.isSuccess()) {
                if (view != null) {
                    view.showDropSuccess();
                }
            } else {
                T.showShort(activity, data.getMessage());
            }
        }
    }
}
