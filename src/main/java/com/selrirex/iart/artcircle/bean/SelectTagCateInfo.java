/*
 * One tag category: its name and the tags it contains.
 */
package com.selrirex.iart.artcircle.bean;

import com.selrirex.iart.model.info.SelectTagInfo;

import java.util.List;

public class SelectTagCateInfo {
    public String cate_name;
    public List<SelectTagInfo> data;
}
