/*
 * Carries a comment count, kept as a string, through a plain getter and setter.
 */
package com.selrirex.iart.model.bean;

public class CommentDelBeen {
    private String commentNum;

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
