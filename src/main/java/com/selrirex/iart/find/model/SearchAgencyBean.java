/*
 * One page of agency search results, with total count, page size and page number.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class SearchAgencyBean {
    /**
     * count : 4
     * perpage : 10
     * page : 1
     */

    public int count;
    public int perpage;
    public int page;
    public List<SearchAgencyInfo> list;
}
