/*
 * Holds one agency's data as parsed by fastjson, where each @JSONField renames a JSON key such as
 * school_id onto a Java property such as agencyId. It is Serializable, so a whole instance can be
 * passed or stored as one object.
 */
package com.selrirex.iart.model.info;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AgencyInfo implements Serializable {


    private int agencyIcon;
    @JSONField(name = "apply_count")
    private int applyCount;//报名人数

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getAgencyIcon() {
        return agencyIcon;
    }

    public void setAgencyIcon(int agencyIcon) {
        this.agencyIcon = agencyIcon;
    }

    /**
     * The JSON key school_id fills agencyId and school_name fills agencyName, so lookups must use
     * the JSON names.
     */
    @JSONField(name = "school_id")
    private String agencyId;
    @JSONField(name = "school_name")
    private String agencyName;
    @JSONField(name = "grade_note")
    private String gradeNote;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getGradeNote() {
        return gradeNote;
    }

    public void setGradeNote(String gradeNote) {
        this.gradeNote = gradeNote;
    }
}
