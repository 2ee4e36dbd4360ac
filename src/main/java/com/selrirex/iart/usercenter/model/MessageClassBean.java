/*
 * One page of class notices, the items NtClassMsgAdapter displays.
 */
package com.selrirex.iart.usercenter.model;

import java.util.ArrayList;

public class MessageClassBean {
    public int page;
    public int perpage;
    public int count;
    public ArrayList<NotClassMessageInfo> list;
}
