/*
 * One page of AgencyTeacherBean entries with total count, page number and page size.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class AgencyTeacherResponse {

    public int count;
    public int page;
    public List<AgencyTeacherBean> list;
    public int perpage;

}
