/*
 * Carries the same paging fields as CourseListBean, but its list holds Course elements instead of
 * CourseInfo.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class CourseListResponse {
    public List<Course> list;
    public int page;
    public int perpage;
    public int count;
}
