package com.selrirex.iart.model.info;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A tag of a post or an artist; its text is toString().
 */
public class TagInfo implements Serializable {
    @JSONField(name = "tag_id")
    private int tagId;
    private String tag_name;

    public int getTagId() { return tagId; }
    public void setTagId(int tagId) { this.tagId = tagId; }
    public String getTag_name() { return tag_name; }
    public void setTag_name(String tag_name) { this.tag_name = tag_name; }

    @Override
    public String toString() {
        return tag_name;
    }
}
