/*
 * One consultation entry. The user ids and unreadMsgNum are strings, so any counting needs parsing
 * first.
 */
package com.selrirex.iart.usercenter.model;

public class ConsultInfo {
	public String name;
	public String icon_src;
	public String to_user_id;
	public String content;
	public String post_time;
	public String to_user_name;
    public String unreadMsgNum;
    public String from_user_id;
}
