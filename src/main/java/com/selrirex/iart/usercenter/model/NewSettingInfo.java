/*
 * Two int setting switches, one per field.
 */
package com.selrirex.iart.usercenter.model;

public class NewSettingInfo {
    public int display_switch;//动态显示开关
    public int receive_switch;// 消息接受开关
}
