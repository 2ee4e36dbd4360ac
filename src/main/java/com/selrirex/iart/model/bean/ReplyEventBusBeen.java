/*
 * Carries a comment count as a string, in the same shape as CommentDelBeen.
 */
package com.selrirex.iart.model.bean;

public class ReplyEventBusBeen {
    private String commentNum;

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
