/*
 * Holds a course or event summary; price stays a string for display.
 */
package com.selrirex.iart.model.info;

public class CourseInfo {
    public String title;    // 课程标题或活动标题
    public String type_name;  // 文化艺术、资格考级之类
    public String cover_url;
    public String price;
    public String class_id;
    public String agency_name;
}
