/*
 * One page of Photo entries with total count, page size and page number.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class AgencyPhotoBean {
    public int count;
    public int perpage;
    public int page;
    public List<Photo> list;
}
