/*
 * One page of AgencyBean entries with total count, page number and page size.
 */
package com.selrirex.iart.find.model;

import java.util.List;

/**
 * 机构列表
 */
public class AgencyListBean {
    public int count;
    public  int page;
    public int perpage;
    public List<AgencyBean> list;
}
