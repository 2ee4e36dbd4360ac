/*
 * Holds the unread counts and an icon for the circle message badge.
 */
package com.selrirex.iart.model.info;

public class CircleNoReadMsgInfo {
    public int follow_num;    //  未查看的关注我人数
    public String icon_src;
    public int other_num;    // 其它消息数
}
