/*
 * One teacher's profile: photos, intro texts, counters held as strings, a collect flag and the
 * AgencyMajor entries taught; being Serializable with a Serializable element type, it can be
 * written out whole.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;
import java.util.List;

public class AgencyTeacherBean implements Serializable{

    public String photo_url;
    public String intro;
    public String photo;
    public String update_time;
    public String one_intro;
    public String agency_teacher_id;
    public String praise_num;
    public String background_img;
    public int teacher_id;
    public int is_collect;
    public String share_url;
    public String teacher_name;
    public String agency_name;
    public String major_names;
    public String teach_age;
    public String realname;
    public String view_num;
    public List<AgencyMajor> teach_major_list;
}
