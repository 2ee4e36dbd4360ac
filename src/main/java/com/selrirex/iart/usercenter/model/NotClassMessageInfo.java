/*
 * Class notice shown by NtClassMsgAdapter: is_read 0 shows the unread tag, and sys_notice_id is
 * what delete sends.
 */
package com.selrirex.iart.usercenter.model;

import java.io.Serializable;

public class NotClassMessageInfo implements Serializable {
    public String title;
    public String sub_content;
    public String content;
    public String send_objects;
    public int is_read;
    public String post_time;
    public int sys_notice_id;
    public String agency_name;
}
