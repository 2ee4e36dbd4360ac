/*
 * Serializable agency record with public fields for identity, contact details, location, counters
 * and taught majors, plus a private selection flag reached through isSelect and setSelect.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;
import java.util.List;

public class AgencyBean implements Serializable {
    public String id;
    public String agency_id;
    public String name;
    public String user_id;
    public String intro;
    public String agency_name;
    public String agency_logo;
    public String icon_src;
    public String hotline;
    public String contact;
    public String address;
    /**
     * distance is an int and holds whole numbers only; lat and lng are floats, as in AgencyHeadInfo.
     */
    public int distance;
    public float lat;
    public float lng;
    public int praise_num;
    public int view_num;
    /**
     * is_verify, is_praise and is_collect are held as ints, not booleans.
     */
    public int is_verify;
    public int teacher_count;
    public int is_praise;
    public int is_collect;
    public String share_url;
    /**
     * Starts as null rather than empty, so code that iterates it must check for null first.
     */
    public List<AgencyMajor> agency_major_list = null;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
