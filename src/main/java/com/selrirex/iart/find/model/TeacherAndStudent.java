/*
 * Profile parsed from a teacher or student reply. It covers agency binding, contact and location,
 * the verification and collect flags, a share link, intro text with an HTML form, and the majors
 * taught.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class TeacherAndStudent {

    /**
     * An int flag; the agency_id, agency_name and agency_address fields after it describe the
     * agency.
     */
    public int is_bind_agency;
    public String agency_id;
    public String agency_name;
    public String agency_address;
    public String user_name;
    public String mobile;
    public String realname;
    public String sex;
    public String province;
    public String city;
    public String address;
    public int is_v;
    public String nickname;
    public int is_collect;
    public String icon_src;
    public String share_url;
    public String teach_age;
    public String intro;
    public String intro_html;
    public String city_name;
    /**
     * major_id : 1770
     * name : 中国画
     */

    public List<AgencyMajor> teach_majors;
}
