/*
 * One page of Course entries with page number, page size and total count.
 */
package com.selrirex.iart.usercenter.model;

import com.selrirex.iart.find.model.Course;

import java.util.ArrayList;

public class CourseBean {
    public int page;
    public int perpage;
    public int count;
    public ArrayList<Course> list;
}
