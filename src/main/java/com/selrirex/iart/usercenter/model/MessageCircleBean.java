/*
 * One page of circle notices with page number, size and total count.
 */
package com.selrirex.iart.usercenter.model;

import java.util.ArrayList;

public class MessageCircleBean {
    public int page;
    public int perpage;
    public int count;
    public ArrayList<NotCircleMessageInfo> list;
}
