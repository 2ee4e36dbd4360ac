/*
 * Holds one history entry as public fields filled from a response. Most fields have a getter, but
 * content, content_imgs and share_url are read straight from the fields. Only the view and comment
 * counts have setters, so those two numbers can be changed on the loaded object.
 */
package com.selrirex.iart.todayinhistory.model;

import java.util.ArrayList;

/**
 * One entry of todayHistory/getTodayHistoryListTwo.
 */
public class TodayInHistoryInfo {
    public int today_history_id;
    public String title;
    public String happen_time;
    public String source;
    public int view_num;
    public int comment_num;
    public String cover_src;
    public String content;
    public ArrayList<String> content_imgs;
    public String sub_content;
    /**
     * This collect flag is an int, not a boolean, and getIsCollect returns it unchanged.
     */
    public int is_collect;
    public String share_url;

    public int getTodayHistoryId() {
        return today_history_id;
    }

    public String getTitle() {
        return title;
    }

    public String getHappenTime() {
        return happen_time;
    }

    public String getSource() {
        return source;
    }

    public String getCoverSrc() {
        return cover_src;
    }

    public String getSubContent() {
        return sub_content;
    }

    public int getIsCollect() {
        return is_collect;
    }

    public int getViewNum() {
        return view_num;
    }

    /**
     * The view count can be replaced on the held entry after loading; setCommentNum below does the
     * same for comments.
     */
    public void setViewNum(int view_num) {
        this.view_num = view_num;
    }

    public int getCommentNum() {
        return comment_num;
    }

    public void setCommentNum(int comment_num) {
        this.comment_num = comment_num;
    }
}
