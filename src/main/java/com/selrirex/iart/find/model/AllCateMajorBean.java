/*
 * A major category's string id and name with the MajorInfo entries it contains.
 */
package com.selrirex.iart.find.model;

import com.selrirex.iart.model.info.MajorInfo;

import java.util.List;

public class AllCateMajorBean {
    public String major_cate_name;
    public String major_cate_id ;
    public List<MajorInfo> major_list;
}
