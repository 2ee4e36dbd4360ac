/*
 * One parsed timetable entry: course, people, cover image, class type, remaining-class count.
 */
package com.selrirex.iart.timetables.model;

public class TimeTablesInfo {
    public String start_date;
    public String name;
    public String rest_class_num;
    public String student_name;
    public String teacher_name;
    public String cover_url;
    public int class_type;
    public String class_type_name;
}
