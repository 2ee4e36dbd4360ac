/*
 * One page of teachers, with total count, page size and page number.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class TeacherResponseBean {
    /**
     * count : 125
     * perpage : 10
     * page : 1
     */

    public int count;
    public int perpage;
    public int page;

    public List<TeacherBean> list;
}
