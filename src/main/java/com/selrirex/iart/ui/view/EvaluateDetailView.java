/*
 * Callbacks for a comment list screen: one page of CommentInfo with page and total page counts, a
 * posted comment, deletion, errors, an empty state and loading show and hide.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.CommentInfo;

import java.util.List;

/**
 * @说明: TODO(评论详情)
 */
public interface EvaluateDetailView {
    void showEvaluateListSuccess(List<CommentInfo> commentList, int page, int totalPage);

    void showCommitSuccess(CommentInfo commentInfo);

    void showDropSuccess();

    void showLoading();

    void hideLoading();

    void showError(String error);

    void showEmpty();
}
