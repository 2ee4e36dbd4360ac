/*
 * Paged timetable response holding total count, page size, page and entries.
 */
package com.selrirex.iart.timetables.model;

import java.util.List;

/**
 * 列表
 */
public class TimeTablesBean {
    public int count;
    public   int perpage;
    public int page;
    public List<TimeTablesInfo> list;
}
