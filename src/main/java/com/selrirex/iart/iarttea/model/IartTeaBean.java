package com.selrirex.iart.iarttea.model;

import java.util.List;

/**
 * A page of ceoCourse/getCeoCourseList: the pinned top_list entry and the page's list.
 */
public class IartTeaBean {
    public int count;
    public int perpage;
    public IartTeaInfo top_list;
    public List<IartTeaInfo> list;

    public int getCount() {
        return count;
    }

    public int getPerpage() {
        return perpage;
    }

    public IartTeaInfo getTopList() {
        return top_list;
    }

    public List<IartTeaInfo> getList() {
        return list;
    }
}
