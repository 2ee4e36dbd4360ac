/*
 * One page of VedioInfo items with page number, size and total.
 */
package com.selrirex.iart.usercenter.model;

import java.util.List;

public class VedioBean {
    public int page;
    public int perpage;
    public List<VedioInfo> list;
    public int count;
}
