package com.selrirex.iart.artcircle.bean;

/**
 * One message entry. type and is_read are int codes as listed.
 */
public class CirclePointsInfo {

    public String user_name; //操作用户的名
    public String icon_src; //操作用户的头像
    public String content; //文本内容
    public String post_time; //时间
    public String right_content; //右边展示的文字
    public String right_img_src; //右边展示的图片
    public int type; //消息类型 1评论 2@我的 3系统通知 4课程关注
    public String html_url; //点击进入的HTML5链接
    public int is_read; //是否已读 1是 0否
    public String sys_notice_id; //如果是系统消息会有
    public int is_reply; //1有评论回复，0没有，用于显示评论的“回复”
    public int dynamic_id;
    public int main_id;
    public int is_have_vedio;//是否带视频


}
