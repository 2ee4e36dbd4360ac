/*
 * Carries one activity as public fields that are filled from outside and read either directly or
 * through the getters, which return each field unchanged. There is no logic or validation here, so
 * unset fields stay null or 0, and getters exist only for the fields up to type_video.
 */
package com.selrirex.iart.campaign.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动信息: a row of the activity lists and of "my activities", and the body of an activity detail.
 * type 0/1 is a normal activity, other types are videos/tidbits; type_id is the activity id.
 */
public class ActivityInfo {
    public int type;
    public int type_id;
    public String title;
    public String content;
    public ArrayList<String> content_imgs;
    public String cover_src;
    public String banner_src;
    public String share_url;
    public String activity_time;
    public String address;
    public String hosted_by;
    public String powered_by;
    public String dependencies;
    /**
     * member_num, max_num, register_fee and view_num are kept as strings while comment_num is an
     * int, so a caller that needs a number must parse these itself.
     */
    public String member_num;
    public String max_num;
    public String register_fee;
    /**
     * activity_state, is_can_enroll and is_collect are plain ints, and the class gives no names to
     * their values.
     */
    public int activity_state;
    public int is_can_enroll;
    public int is_collect;
    public String view_num;
    public int comment_num;
    public String post_time;
    public String source;
    public List<String> type_video;
    public String video_cover_src;
    public int activity_type;
    public String admin_address;
    public int is_online;
    /**
     * Has no getter, like every field declared after type_video.
     */
    public List<AnecdoteListInfo> anecdote_list;
    public String n_state;
    public String n_state_name;
    public int activity_member_id;
    public String start_time;
    public String end_time;
    public String activity_address;

    public int getType() { return type; }
    public int getTypeId() { return type_id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    /**
     * Returns the list object held in the field, so a caller that changes it changes this
     * activity.
     */
    public ArrayList<String> getContentImgs() { return content_imgs; }
    public String getCoverSrc() { return cover_src; }
    public String getBannerSrc() { return banner_src; }
    public String getShareUrl() { return share_url; }
    public String getActivityTime() { return activity_time; }
    public String getAddress() { return address; }
    public String getHostedBy() { return hosted_by; }
    public String getPoweredBy() { return powered_by; }
    public String getDependencies() { return dependencies; }
    public String getMemberNum() { return member_num; }
    public String getMaxNum() { return max_num; }
    public String getRegisterFee() { return register_fee; }
    public int getActivityState() { return activity_state; }
    public int getIsCanEnroll() { return is_can_enroll; }
    public int getIsCollect() { return is_collect; }
    public String getViewNum() { return view_num; }
    public int getCommentNum() { return comment_num; }
    public String getPostTime() { return post_time; }
    public String getSource() { return source; }
    public List<String> getTypeVideo() { return type_video; }
}
