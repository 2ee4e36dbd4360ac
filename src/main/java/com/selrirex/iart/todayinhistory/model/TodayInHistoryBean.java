package com.selrirex.iart.todayinhistory.model;

import com.selrirex.iart.home.model.ADInfo;

import java.util.List;

/**
 * A page of todayHistory/getTodayHistoryListTwo with its ads and the labels of the shown date.
 */
public class TodayInHistoryBean {
    public int count;
    public int perpage;
    public List<TodayInHistoryInfo> list;
    public List<ADInfo> ad_list;
    public int day;
    public String year;
    public String time;
    public String week;

    public int getCount() {
        return count;
    }

    public int getPerpage() {
        return perpage;
    }

    public List<TodayInHistoryInfo> getList() {
        return list;
    }

    public List<ADInfo> getAdList() {
        return ad_list;
    }
}
