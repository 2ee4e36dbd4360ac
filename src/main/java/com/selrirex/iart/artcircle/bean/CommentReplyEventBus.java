/*
 * Carries the comment id, the name of the user being replied to, and the type of a reply event.
 */
package com.selrirex.iart.artcircle.bean;

public class CommentReplyEventBus {
    public String comment_id;
    public String replyUserName;
    public String type;
}
