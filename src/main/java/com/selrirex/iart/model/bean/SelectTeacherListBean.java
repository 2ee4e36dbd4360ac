/*
 * One page of teachers for selection. For example, count 21 with perpage 10 gives three pages, so
 * page 3 holds the last item.
 */
package com.selrirex.iart.model.bean;

import com.selrirex.iart.model.info.SelectTeacherInfo;

import java.util.ArrayList;

public class SelectTeacherListBean {
    public int page;//":"3",当前页数
    public int perpage;//":10,    每页数量
    public int count;//":"21",    总数
    public ArrayList<SelectTeacherInfo> list;
}
