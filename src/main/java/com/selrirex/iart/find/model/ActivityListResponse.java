/*
 * Holds one page of activity results: paging counters and that page's ActivitysBean entries.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class ActivityListResponse {
    public int count;
    public int page;
    public int perpage;
    public List<ActivitysBean> list;
}
