/*
 * Represents a circle tag. getTagList supplies a fixed set of four tags with ids "1" to "4".
 */
package com.selrirex.iart.artcircle.model;

import java.util.ArrayList;
import java.util.List;

public class CircleTagInfo {

    /**
     * tag_id : 标签id
     * tag_name：名字
     * tag_cover : 标签        封面
     */
    public String tag_id;
    public String tag_name;
    public String tag_cover;
    public int type;

    /**
     * Only id and name are set here, so tag_cover stays null and type stays 0 until setType is
     * called.
     */
    public CircleTagInfo(String index, String tag_name) {
        this.tag_id = index;
        this.tag_name = tag_name;
    }

    public String getIndex() {
        return tag_id;
    }

    public String getName() {
        return tag_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting other callers.
     */
    public static List<CircleTagInfo> getTagList() {
        List<CircleTagInfo> list = new ArrayList<>();
        list.add(new CircleTagInfo("1", "问答"));
        list.add(new CircleTagInfo("2", "钢琴"));
        list.add(new CircleTagInfo("3", "二胡"));
        list.add(new CircleTagInfo("4", "小提琴"));

        return list;
    }
}
