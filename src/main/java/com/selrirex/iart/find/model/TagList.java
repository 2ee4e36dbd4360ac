/*
 * A tag with its id, its name and the majors under it.
 */
package com.selrirex.iart.find.model;

import com.selrirex.iart.model.info.MajorInfo;

import java.util.List;

public class TagList {
    public int tag_id;
    public String tag_name;
    public List<MajorInfo> major_list;
}
