/*
 * Plain data holder for one page of circle posts: count, page and perpage describe the paging, and
 * list holds the CircleInfo posts of this page, each behind a getter and setter.
 */
package com.selrirex.iart.model.bean;

import com.selrirex.iart.model.info.CircleInfo;

import java.util.List;

/**
 * One page of circle posts (dynamics).
 */
public class CircleBean {
    private int count;
    private int page;
    private int perpage;
    /**
     * Public and without accessors, unlike the other fields, so code reads and writes it directly
     * as a field.
     */
    public int is_perfect; // 是否完善资料，0 否 1 是
    private List<CircleInfo> list;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public int getPerpage() { return perpage; }
    public void setPerpage(int perpage) { this.perpage = perpage; }
    public List<CircleInfo> getList() { return list; }
    public void setList(List<CircleInfo> list) { this.list = list; }
}
