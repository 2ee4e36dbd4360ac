package com.selrirex.iart.find.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sign-up detail for a class. Most values come already formatted with units, such as "50人" or
 * "0米", so they stay strings. Only class_id is an int.
 */
public class SignDetailBean implements Serializable{
    /**
     * area : 0米
     * reserve_class_num : 50人
     * class_id : 7
     * teach_time : 50小时
     * address : 湖南 长沙 
     * class_type_name : 成人美术
     * package_list : [{"package_id":"5","package_name":"套餐","package_price":"9000"}]
     * class_title : 成人美术速成菁英班
     * reserve_price : 9000
     * user_num : 二人已报名
     * class_time : 2016年11月07日—2016年11月28日
     */

    public String area;
    public String reserve_class_num;
    public int class_id;
    public String teach_time;
    public String address;
    public String class_type_name;
    public String class_title;
    public String reserve_old_price;
    public String reserve_price;
    public String user_num;

    public SignStudentInfo student_info;
    public String class_time;
    /**
     * package_id : 5
     * package_name : 套餐
     * package_price : 9000
     */

    public List<GroupHours> package_list;
}
