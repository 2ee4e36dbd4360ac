/*
 * Serializable holder for an activity's detail content, counts, status flags and comment list;
 * counts and flags are ints, and the other values are strings.
 */
package com.selrirex.iart.campaign.model;

import com.selrirex.iart.model.info.CommentInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 活动详情内容
 */
public class ActivityDetailInfo implements Serializable{
    public String cover_src;
    public String post_time;
    public String view_num;
    public String title;
    public String type_id;
    public String source;
    public String detail_url;
    public String share_url;
    public int state;// 活动报名状态
    public int is_collect;// 是否收藏
    public int is_online;// 是否在线观看
    public int comment_num;

    public int type;// 活动类型
    public int sign_state;// 签到状态
    public String register_fee;
    public String help_tel;
    public String sub_content;
    public List<CommentInfo> comment_list;
 }
