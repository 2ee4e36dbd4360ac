/*
 * A teacher entry for list pages. It holds name, avatar, intro, teaching age and taught majors,
 * with teacher_id as an int and an int agency-binding flag.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class TeacherBean {

    public int is_bind_agency;
    public String agency_name;
    public String teacher_name;
    public String realname;
    public String icon_src;
    public String intro;
    public String teach_age;
    /**
     * major_id : 2386
     * name : 手抓饼
     */

    public List<AgencyMajor> teach_majors;

    public int teacher_id;
}
