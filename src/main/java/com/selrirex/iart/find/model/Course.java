/*
 * Serves both as a course listing, with title, cover, price, place and distance, and as an order
 * record with states, counts, dates and action flags; fields that are never set stay null for
 * strings and 0 for ints.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;

/**
 * 课程
 */
public class Course implements Serializable{

    public int id;
    public int agency_user_id;
    public String title;
    public String type_name;
    public String cover_url;
    public String price;
    public String area;
    public String address;
    public int class_id;
    public String distance;
    public String agency_name;

    /**订单详情*/
    public String user_id;
    public String user_mobile;
    public String try_num;
    public int type;
    public int state;
    public int classroom_id;
    public String teacher_name;
    public String mobile;
    public String class_time;
    public String teach_time;
    public String apply_num;
    public String realname;
    public String state_name;
    public int class_num;
    public String order_id;
    public String post_time;
    public String next_teach_date;
    public String user_num;
    public String note;
    public String teach_name;
    public String apply_date;
    public String reserve_date;
    public String rest_class_num;
    public String teach_type_name;
    /**
     * is_evaluate, is_can_pay, is_can_cancel and is_try are int flags, so code must compare them
     * with a number rather than test them as booleans.
     */
    public int is_evaluate;
    public int is_can_pay;
    public int is_can_cancel;
    public int is_try;

}
