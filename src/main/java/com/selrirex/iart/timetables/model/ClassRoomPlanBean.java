/*
 * Paged classroom plan response: total count, page size, page, day list.
 */
package com.selrirex.iart.timetables.model;

import java.util.List;

/**
 * 课表
 */
public class ClassRoomPlanBean {
     public int count;
    public   int perpage;
    public   int page;
    public List<ClassRoomPlanInfo> list;
}
