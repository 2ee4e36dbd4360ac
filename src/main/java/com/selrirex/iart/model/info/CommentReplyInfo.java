package com.selrirex.iart.model.info;

import java.io.Serializable;

public class CommentReplyInfo implements Serializable {
    public String comment_id;    //评论ID
    public String user_name;    //用户名称
    public String comment_user_id;    //评论用户ID
    public String icon_src;    //头像
    /**
     * These flags are strings, so compare them with equals, for example "2".equals(reply_level),
     * not ==.
     */
    public String reply_level;    //回复类型，1 未回复，2 回复
    public String content;    //内容
    public String parent_name;    //回复者的名称
    public String post_time;    //发布时间
    public String state;    //是否删除
}
