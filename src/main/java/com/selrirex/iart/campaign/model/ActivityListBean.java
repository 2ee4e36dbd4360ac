package com.selrirex.iart.campaign.model;

import java.util.ArrayList;

/**
 * One page of activities: count is the total over all pages, perpage the page size.
 */
public class ActivityListBean {
    public int count;
    public int page;
    public int perpage;
    public ArrayList<ActivityInfo> list;

    public ArrayList<ActivityInfo> getList() { return list; }
    public int getCount() { return count; }
    public int getPerpage() { return perpage; }
}
