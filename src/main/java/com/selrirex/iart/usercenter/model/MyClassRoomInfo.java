/*
 * Classroom entry combining nested agency and class objects with location, teacher and next date
 * strings. rest_class_num, student_num and teached_num are int counts.
 */
package com.selrirex.iart.usercenter.model;

import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.find.model.ClassBean;

public class MyClassRoomInfo {

    public AgencyBean agency_info;
    public String area;
    public String address;
    public int rest_class_num;
    public String name;
    public ClassBean class_info;
    public int student_num;
    public int teached_num;
    public int order_id;
    public String next_teach_date;
    public String teacher_name;


}
