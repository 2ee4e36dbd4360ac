/*
 * Holds the signed-in user's data in static fields, so all code in the process shares one copy.
 * Any write shows up everywhere at once, and a value stays set until it is assigned again.
 */
package com.selrirex.iart.model.info;

/**
 * 用户个人数据
 */
public class UserInfo {
    public static String userId;// 	用户ID
    public static String token;
    public static int verify_states;
    public static String teacher_id;// 	讲师ID
    /**
     * Only icon_src starts non-null; the other static strings start null until they are assigned.
     */
    public static String icon_src = "";// 	用户头像图片
    public static String realName;// 	用户的真实名称
    public static String nickName;// 	昵称
    public static String mobile;// 手机
    public static String ssid;
    public static String agency_id;// 	讲师及孩子所在机构ID
    public static String hot_mobile;//  热线电话
    public static String protocol_url;    // 注册协议
    public static String about_url;    // 关于艺术云app
    public static String secret_url; // 隐私政策
    public static String code;
    public static String type;
    public static String agencyName;//机构名称
}
