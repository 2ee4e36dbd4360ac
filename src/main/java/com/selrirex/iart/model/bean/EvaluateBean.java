/*
 * Plain data holder for one page of CommentInfo comments with the paging numbers count, page and
 * perpage; every field is private behind a plain getter and setter.
 */
package com.selrirex.iart.model.bean;

import com.selrirex.iart.model.info.CommentInfo;

import java.util.List;

/**
 * One page of comments.
 */
public class EvaluateBean {
    private int count;
    private int page;
    private int perpage;
    /**
     * Null until setList is called, so a reader must allow for a missing list.
     */
    private List<CommentInfo> list;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public int getPerpage() { return perpage; }
    public void setPerpage(int perpage) { this.perpage = perpage; }
    public List<CommentInfo> getList() { return list; }
    public void setList(List<CommentInfo> list) { this.list = list; }
}
