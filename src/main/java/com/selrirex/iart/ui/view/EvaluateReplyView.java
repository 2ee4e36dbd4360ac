/*
 * Callbacks for a reply list screen: one page of CommentReplyInfo with page and total page counts,
 * a posted reply, deletion, errors, an empty state and loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.CommentReplyInfo;

import java.util.List;

/**
 * @说明: 回复网评
 */
public interface EvaluateReplyView {
    void showEvaluateReplyListSuccess(List<CommentReplyInfo> replyList, int page, int totalPage);

    void showCommitSuccess(CommentReplyInfo replyInfo);

    void showDropSuccess();

    void showLoading();

    void hideLoading();

    void showError(String error);

    void showEmpty();
}
