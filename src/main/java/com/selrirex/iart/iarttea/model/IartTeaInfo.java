/*
 * Plain data holder whose public fields are filled from the reply JSON. The getters cover only
 * part of the fields, and only the view and comment counts have setters, so the screen can update
 * those two counts locally without reloading.
 */
package com.selrirex.iart.iarttea.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One afternoon-tea article of ceoCourse/getCeoCourseList (also the top entry).
 */
public class IartTeaInfo {
    public int ceo_id;
    public String title;
    public String sub_content;
    public String post_time;
    public int view_num;
    public int comment_num;
    public String cover_src;
    public String big_cover_src;
    public String source;
    public String content;
    /**
     * Declared as the concrete ArrayList rather than List, unlike video_src below.
     */
    public ArrayList<String> content_imgs;
    public List<String> video_src;
    public String video_img_src;
    public String share_url;
    public int is_collect;

    public int getCeoId() {
        return ceo_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubContent() {
        return sub_content;
    }

    public String getPostTime() {
        return post_time;
    }

    public String getCoverSrc() {
        return cover_src;
    }

    public String getBigCoverSrc() {
        return big_cover_src;
    }

    public int getViewNum() {
        return view_num;
    }

    /**
     * Lets the local view count change, for example after the article is opened, without fetching
     * it again.
     */
    public void setViewNum(int view_num) {
        this.view_num = view_num;
    }

    public int getCommentNum() {
        return comment_num;
    }

    /**
     * Lets the local comment count change, for example after posting a comment, without fetching
     * it again.
     */
    public void setCommentNum(int comment_num) {
        this.comment_num = comment_num;
    }
}
