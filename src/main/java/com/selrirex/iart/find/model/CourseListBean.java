/*
 * One page of CourseInfo entries together with its page number, page size and total count.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class CourseListBean {
	public List<CourseInfo> list;

	public int page;
	public int perpage;
    public int count;
}
