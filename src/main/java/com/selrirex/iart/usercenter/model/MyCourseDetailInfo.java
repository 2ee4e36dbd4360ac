/*
 * Detail of one course application: apply and order identifiers, schedule, price and old_price as
 * strings. The course is nested in class_info, the agency in agency_info and the student in
 * student_info.
 */
package com.selrirex.iart.usercenter.model;

import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.find.model.Course;

public class MyCourseDetailInfo {
    public String start_date;
    public String apply_date;
    public String teach_time;
    public String request_id;
    public String old_price;
    public String title;
    public String mobile;
    public String apply_no;
    public int type;
    public String area;
    public String address;
    public String class_id;
    public Course class_info;
    public String order_id;
    public String apply_number;
    public String type_name;
    public String realname;
    public String price;
    public String class_num;
    public String class_time;
    public String is_try;
    public String user_num;
    public String agency_mobile;

    public String note;

    /**
     * state is an int code, while state_name is a separate string sent with it.
     */
    public int state;
    public String state_name;

    public AgencyBean agency_info;
    public MyCourseStudentInfo student_info;
}
