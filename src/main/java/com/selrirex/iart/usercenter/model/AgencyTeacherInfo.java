/*
 * Serializable record of a teacher listed under an agency. Most fields are strings. t_type,
 * is_pass, sex and is_collect are ints, and apply_time is a long. teach_major_list and
 * agency_major_list hold MajorInfo entries.
 */
package com.selrirex.iart.usercenter.model;

import com.selrirex.iart.model.info.MajorInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class AgencyTeacherInfo implements Serializable{

    public String teach_age;
    public String photo_url;
    public String share_url;
    public String add_time;
    public String agency_name;
    public String praise_num;
    public String agency_logo;
    public int t_type;
    public String major_names;
    public int is_pass;
    public String agency_id;
    public String photo;
    public ArrayList<MajorInfo> teach_major_list;
    public int sex;
    public int is_collect;
    public String intro;
    public ArrayList<MajorInfo> agency_major_list;
    public String mobile;
    public String view_num;
    public String teacher_name;
    public String realname;
    public String update_time;
    /**
     * Unlike add_time and update_time, which are strings, apply_time is a numeric long.
     */
    public long apply_time;
    public String teacher_id;
    public String one_intro;
    public String teacher_teach_age;
    public String teacher_photo_url;

}
