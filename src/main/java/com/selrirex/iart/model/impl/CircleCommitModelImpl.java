package com.selrirex.iart.model.impl;

import android.app.Activity;

import com.selrirex.iart.nohttp.OnRequestListener;

/**
 * Posts and deletes art-circle comments. Both calls return nothing and report through the
 * listener. replyId defaults to "0"; a non-zero value makes the comment a reply.
 */
public interface CircleCommitModelImpl {


    /** 提交评论
     * @param activity
     * @param circleId 艺术圈id
     * @param content 评论内容
     * @param replyId 回复id 默认0
     * @param listener
     */
    void sumbitCommit(Activity activity, String  circleId, String content,String replyId, OnRequestListener listener);

    /** 删除评论
     *
     * @param activity
     * @param commentId
     * @param listener
     */
    void dropCircleComment(Activity activity, String commentId, OnRequestListener listener);

}
