/*
 * Data holder for one article detail: title, source, post time, cover, detail and share URLs, view
 * and comment counts, an int collect flag, comments, text content and content images.
 */
package com.selrirex.iart.iarttea.model;

import com.selrirex.iart.model.info.CommentInfo;

import java.util.List;

public class IartTeaDetailInfo {
    public String title;
    public String source;
    public String post_time;
    public String cover_src;
    public String detail_url;
    public String share_url;
    public String ceo_id;
    public String view_num;
    public int comment_num;
    public int is_collect;
    public List<CommentInfo> comment_list;
    public String content;
    public List<String> content_imgs;
}
