/*
 * Plain field holder for one activity entry in an ActivityListResponse page.
 */
package com.selrirex.iart.find.model;

public class ActivitysBean {
    public int activity_id;
    public String title;
    public String cover_src;
    public String post_time;
    public String agencyName;
    public int view_num;
}
