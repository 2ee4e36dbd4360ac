/*
 * Serializable course order summary. Price, title, schedule, contact and location are strings.
 * type, teach_type and order_id are ints, and is_try is a string.
 */
package com.selrirex.iart.usercenter.model;

import java.io.Serializable;

public class CourseOrderInfo implements Serializable{
    public String price;
    public String title;
    public String class_id;
    public String teach_time;
    public String teach_type_name;
    public int type;
    public int teach_type;
    public int order_id;
    public String realname;
    public String mobile;
    public String is_try;
    public String class_time;
    public String class_num;
    public String area;
    public String address;
    public String type_name;
    public String user_num;

}
