/*
 * Holds one major as parsed by fastjson, with om_id, major_id and major_name mapped onto
 * camel-case properties. It also keeps a selected flag in memory for picking majors in a list.
 */
package com.selrirex.iart.model.info;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MajorInfo implements Serializable {


    /**
     * major_id : 3
     * major_name : hhhhd
     * om_id : 2
     */

    @JSONField(name = "om_id")
    private String omId;
    @JSONField(name = "major_id")
    private String majorId;
    @JSONField(name = "major_name")
    private String majorName;
    /**
     * The public fields major and tag_name have no annotation and bind under their own names.
     */
    public String major;
    private boolean selected;
    public String tag_name;
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOmId() {
        return omId;
    }

    public void setOmId(String omId) {
        this.omId = omId;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }
}
