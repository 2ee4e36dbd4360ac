/*
 * Int ids for third-party account bindings, one field per provider plus a type.
 */
package com.selrirex.iart.usercenter.model;

public class BindSettingInfo {
    public int third_id;
    public int third_type;//第三方登录类型
    public int weixin_third_id;
    public int weibo_third_id;
    public int qq_third_id;
}
