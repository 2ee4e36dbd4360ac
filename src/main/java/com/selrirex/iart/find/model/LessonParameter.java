/*
 * Holds a lesson-list query's filter and paging values as strings, with user_id, agency_id and
 * teacher_id starting at "0".
 */
package com.selrirex.iart.find.model;

public class LessonParameter {

    public String class_major_id;
    public String sort;
    public String user_id = "0";
    public String agency_id = "0";
    public String state;
    public String page;
    public String type;
    public String lng;
    public String lat;
    public String teacher_id = "0";
}
