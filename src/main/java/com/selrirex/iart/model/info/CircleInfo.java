/*
 * Holds one circle post ("dynamic") as parsed by fastjson. Private fields are mapped by @JSONField
 * and reached through getters and setters, while public fields bind by their own names. Each
 * getter returns the stored object itself, not a copy, so a caller that changes a returned list
 * also changes this post. The counts are kept as strings, which callers must parse before doing
 * arithmetic.
 */
package com.selrirex.iart.model.info;

import com.selrirex.iart.model.bean.Comment_listBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CircleInfo implements Serializable {

    /**
     * dynamic_id : 1
     * user_id : 1
     * user_name : 用户1
     * city_name : 用户1所在城市
     * user_type : 用户类型
     * tag_arr : 动态的标签数据，可以有1到N个，是个标签数组
     * content : 1
     * post_time : 10分钟前
     * dynamic_vedio : 视频
     * comment_num : 要上推荐数1
     * praise_num : 点赞数1
     * agency_name : 机构1
     * is_praise : 是否已点赞
     * dynamic_type : 动态类型；1 普通，2 转发，3 点赞
     */

    @JSONField(name = "dynamic_id")
    private String dynamic_id;
    /**
     * Public and unannotated, so fastjson binds it under the field name user_type; as an int, a
     * missing key leaves it at 0.
     */
    public int user_type;
    public String user_type_id;
    public String agency_name;
    public String teacher_name;
    public String comment_state;
    public String dynamic_share_url;


    @JSONField(name = "user_id")
    private String user_id;
    @JSONField(name = "icon_src")
    private String icon_src;
    @JSONField(name = "user_name")
    private String user_name;
    @JSONField(name = "city_name")
    private String city_name;
    @JSONField(name = "tag_arr")
    private List<TagInfo> tag_arr;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "post_time")
    private String post_time;
    @JSONField(name = "dynamic_imgs")
    private List<String> dynamic_imgs;
    @JSONField(name = "dynamic_vedio")
    private String dynamic_vedio;
    /**
     * comment_num, praise_num, comment_count and view_num are all strings; parse them before
     * comparing or adding, and expect null when a key is absent.
     */
    @JSONField(name = "comment_num")
    private String comment_num;
    @JSONField(name = "praise_num")
    private String praise_num;
    @JSONField(name = "comment_count")
    private String comment_count;
    @JSONField(name = "view_num")
    private String view_num;
    /**
     * is_praise is an int flag, so a post without this key reads as 0.
     */
    @JSONField(name = "is_praise")
    private int is_praise;
    /**
     * The class comment lists 1, 2 and 3 as the kinds; any other or missing value stays as the raw
     * int, and 0 means absent.
     */
    @JSONField(name = "dynamic_type")
    private int dynamic_type;
    @JSONField(name = "dynamic_vedio_cover")
    private String dynamic_vedio_cover;
    /**
     * comment_list is a single Comment_listBean object, not a List, despite its name.
     */
    @JSONField(name = "comment_list")
    private Comment_listBean comment_list;
    /**
     * Public and unannotated, so it binds under the key chain_content; its entries are
     * CircleLinkInfo items with a numeric type.
     */
    public List<CircleLinkInfo> chain_content;//评论链接内容

    public void setComment_list(Comment_listBean comment_list){
        this.comment_list = comment_list;
    }
    public Comment_listBean getComment_list(){
        return comment_list;
    }
    public String getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public List<TagInfo> getTag_arr() {
        return tag_arr;
    }

    public void setTag_arr(List<TagInfo> tag_arr) {
        this.tag_arr = tag_arr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this post.
     */
    public List<String> getDynamic_imgs() {
        return dynamic_imgs;
    }

    public void setDynamic_imgs(List<String> dynamic_imgs) {
        this.dynamic_imgs = dynamic_imgs;
    }

    public String getDynamic_vedio() {
        return dynamic_vedio;
    }

    public void setDynamic_vedio(String dynamic_vedio) {
        this.dynamic_vedio = dynamic_vedio;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getDynamic_type() {
        return dynamic_type;
    }

    public void setDynamic_type(int dynamic_type) {
        this.dynamic_type = dynamic_type;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getDynamic_vedio_cover() {
        return dynamic_vedio_cover;
    }

    public void setDynamic_vedio_cover(String dynamic_vedio_cover) {
        this.dynamic_vedio_cover = dynamic_vedio_cover;
    }
    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }
    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
