/*
 * Serializable system notification with type, title, summary, body, read flag and int notice id.
 */
package com.selrirex.iart.usercenter.model;

import java.io.Serializable;

public class NotificationMessageInfo implements Serializable{
	public int type;
	public String title;
	public String sub_content;
	public String content;
    public int is_read;
    public String post_time;
    public int sys_notice_id;
}
