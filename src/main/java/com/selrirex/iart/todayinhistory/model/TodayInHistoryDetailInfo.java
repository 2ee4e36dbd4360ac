/*
 * One today-in-history item as parsed from the server: text and images, counters, share and detail
 * links, collection flag, and its comments.
 */
package com.selrirex.iart.todayinhistory.model;

import com.selrirex.iart.model.info.CommentInfo;

import java.util.List;

public class TodayInHistoryDetailInfo {
    public String detail_url;
    public int is_collect;
    public int comment_num;
    public String view_num;
    public String post_time;
    public String cover_src;
    public String title;
    public String source;
    public String share_url;
    public String today_history_id;
    public List<CommentInfo> comment_list;
    public String happen_time;
    public String content;
    public List<String> content_imgs;
}
