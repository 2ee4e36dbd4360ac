/*
 * Serializable circle notice: sender name and icon, content, and right-side text or image.
 * dynamic_id, main_id and sys_notice_id are int ids, while is_read, is_reply and is_have_vedio are
 * int flags.
 */
package com.selrirex.iart.usercenter.model;

import java.io.Serializable;

public class NotCircleMessageInfo implements Serializable {
    public String user_name;
    public String post_time;
    public String icon_src;
    public String content;
    public int type;
    public int is_have_vedio;
    public String right_content;
    public int dynamic_id;
    public String right_img_src;
    public int sys_notice_id;
    public int main_id;
    public int is_reply;
    public int is_read;
    public String html_url;
}
