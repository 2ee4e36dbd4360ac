/*
 * Serializable value object for one agency activity, mapped to JSON by fastjson through the
 * @JSONField names on its private fields. Each JSON key equals its field name, and outside the
 * class the fields are reached only through the getters and setters. Renaming a field keeps the
 * JSON mapping as long as its annotation name is left unchanged.
 */
package com.selrirex.iart.find.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AgencyActivityInfo implements Serializable {
    @JSONField(name = "activity_id")
    private int activity_id;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "cover_src")
    private String cover_src;
    @JSONField(name = "post_time")
    private String post_time;
    @JSONField(name = "view_num")
    private int view_num;
    @JSONField(name = "content")
    private String content;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_src() {
        return cover_src;
    }

    public void setCover_src(String cover_src) {
        this.cover_src = cover_src;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
