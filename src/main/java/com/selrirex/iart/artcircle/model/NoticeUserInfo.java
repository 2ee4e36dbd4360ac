/*
 * One page of notice users, with page, page size and total count.
 */
package com.selrirex.iart.artcircle.model;

import java.util.ArrayList;

public class NoticeUserInfo {
    public ArrayList<NoticeUserBean> list;
    public int page;
    public int perpage;
    public int count;
}
