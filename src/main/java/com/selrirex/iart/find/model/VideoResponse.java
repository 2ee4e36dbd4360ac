/*
 * One page of videos with total count, page size and page number; the sample shows page 0.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class VideoResponse {
    /**
     * count : 18
     * perpage : 10
     * page : 0
     */

    public int count;
    public int perpage;
    public int page;
    public List<Video> list;
}
