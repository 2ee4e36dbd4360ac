/*
 * Course entry of HomeBean.class_list; every field, price included, is a string.
 */
package com.selrirex.iart.home.model;

public class HomeCourseInfo {
    public String class_id;
    public String agency_name;
    public String cover_src;
    public String title;
    public String price;
}
