/*
 * Carries one top-level comment's ids, author name and avatar, text and post time; being
 * Serializable lets a screen put it whole into an Intent extra and read it back on another screen.
 */
package com.selrirex.iart.model.info;

import java.io.Serializable;

/**
 * A top-level comment; passed between screens as "comment_info".
 */
public class CommentInfo implements Serializable {
    private String comment_id;    //评论ID
    private String comment_user_id;    //评论用户ID
    private String user_name;    //用户名称
    private String icon_src;    //头像
    private String content;    //内容
    private String post_time;    //发布时间
    /**
     * Public and held as a string, unlike the private fields; any arithmetic on the reply count
     * needs parsing first.
     */
    public String reply_num;    //回复数
    /**
     * Public like reply_num, so it has no getter or setter.
     */
    public String city_name;    //城市

    public String getComment_id() { return comment_id; }
    public void setComment_id(String comment_id) { this.comment_id = comment_id; }
    public String getComment_user_id() { return comment_user_id; }
    public void setComment_user_id(String comment_user_id) { this.comment_user_id = comment_user_id; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public String getIcon_src() { return icon_src; }
    public void setIcon_src(String icon_src) { this.icon_src = icon_src; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getPost_time() { return post_time; }
    public void setPost_time(String post_time) { this.post_time = post_time; }
}
