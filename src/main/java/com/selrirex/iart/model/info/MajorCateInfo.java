/*
 * Holds one major category and its majors as parsed by fastjson. @JSONField maps osmc_id,
 * major_cate_id and major_cate_name onto camel-case properties, while major_list keeps its JSON
 * name. The nested list holds MajorInfo items, so a category and its majors arrive from one
 * response and travel together.
 */
package com.selrirex.iart.model.info;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class MajorCateInfo implements Serializable {
    /**
     * major_cate_id : 2
     * major_cate_name : 广播播音与主持艺术
     * osmc_id : 1
     */

    @JSONField(name = "osmc_id")
    private String osmcId;
    /**
     * IDs stay as strings, as the JSON examples in the class comment show.
     */
    @JSONField(name = "major_cate_id")
    private String majorCateId;
    @JSONField(name = "major_cate_name")
    private String majorCateName;
    /**
     * The list may be null when the response omits major_list, so check it before you loop over
     * it.
     */
    @JSONField(name = "major_list")
    private List<MajorInfo> major_list;

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this
     * category.
     */
    public List<MajorInfo> getMajor_list() {
        return major_list;
    }

    public void setMajor_list(List<MajorInfo> major_list) {
        this.major_list = major_list;
    }

    public String getOsmcId() {
        return osmcId;
    }

    public void setOsmcId(String osmcId) {
        this.osmcId = osmcId;
    }

    public String getMajorCateId() {
        return majorCateId;
    }

    public void setMajorCateId(String majorCateId) {
        this.majorCateId = majorCateId;
    }

    public String getMajorCateName() {
        return majorCateName;
    }

    public void setMajorCateName(String majorCateName) {
        this.majorCateName = majorCateName;
    }
}
