package com.selrirex.iart.model.info;

public class NotificationExtrasInfo {
    public String to_user_name;   //  被回复人的用户名
    public String to_user_id; //  被回复人的用户ID
    public String dynamic_id; //  动态ID
    public String icon_src; //   用户头像图片
    public String attention_user_id;  //  关注人的用户ID
    public int follow_num;  //  关注数
    public int other_num; //  其它数
    /**
     * user_id is an int, but to_user_id and attention_user_id are strings. Convert one side before
     * comparing them.
     */
    public int user_id;  //  用户ID
    public int type;  //   类型，1，关注，2，点赞，3，评论，4，转发到了机构讲师用户的微艺圈
    public int is_have_vedio;// 是否有视频头像 0无 1有
    public String msg_id;   //  推送消息ID
}
