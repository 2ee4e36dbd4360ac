/*
 * One day of a classroom plan, flagging whether it has classes.
 */
package com.selrirex.iart.timetables.model;

public class ClassRoomPlanInfo {
    public String date;
    public String week_day;
    //1 有课程0 没课程
    public int have_class;
}
