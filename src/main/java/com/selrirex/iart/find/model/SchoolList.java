/*
 * One page of schools: total count, page size, page number and that page's entries.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class SchoolList {
    /**
     * count : 12
     * perpage : 10
     * page : 1;
     * list : []
     */

    public int count;
    public int perpage;
    public int page;
    public List<School> list;
}
