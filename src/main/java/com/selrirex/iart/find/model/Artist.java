/*
 * An artist's links, icon, intro, name, follow flag, tags, taught majors and int teacher_id; it is
 * Serializable, and so are its AgencyMajor entries.
 */
package com.selrirex.iart.find.model;

import com.selrirex.iart.model.info.TagInfo;

import java.io.Serializable;
import java.util.List;

public class Artist implements Serializable{
    public String home_url;

    public String icon_src;

    public String intro;

    public String realname;
    /**
     * 0 未关注；1已关注
     */
    public int is_collect;
    public String share_url;
    public List<TagInfo> tag_list;
    public List<AgencyMajor> teach_majors;
    public int teacher_id;
}
