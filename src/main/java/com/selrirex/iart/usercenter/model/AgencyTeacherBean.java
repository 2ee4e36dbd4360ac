/*
 * One page of agency teachers with page, page size and total count.
 */
package com.selrirex.iart.usercenter.model;

import java.util.ArrayList;

public class AgencyTeacherBean {
    public int page;
    public int perpage;
    public int count;
    public ArrayList<AgencyTeacherInfo> list;
}
