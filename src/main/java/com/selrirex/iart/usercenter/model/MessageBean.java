/*
 * One page of notification messages with page number, size and total.
 */
package com.selrirex.iart.usercenter.model;

import java.util.ArrayList;

public class MessageBean {
	public int page;
	public int perpage;
	public int count;//消息总数
	public ArrayList<NotificationMessageInfo> list;
}
