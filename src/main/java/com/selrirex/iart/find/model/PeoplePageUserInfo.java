package com.selrirex.iart.find.model;

/**
 * Profile header for a user page. is_attention, is_v and is_collect are int flags, but the
 * attention and fans counts arrive as strings.
 */
public class PeoplePageUserInfo {
    /**
     * sex : 保密
     * one_intro : 这家伙特懒，什么都没写
     * is_attention : 1，关注，0未关注
     * attention : 总共关注的人数；
     * fans : 总共粉丝数量；
     * is_v : 蓝V认证
     */

    public String user_id;
    public String nickname;
    public String sex;
    public String one_intro;
    public String icon_src;
    public String city;
    public String province;
    public int is_attention;
    public String attention;
    public String fans;
    public int is_v;
    /**
     * is_collect : 1
     */
    public int is_collect;
    /**
     * identity : 2；机构，1老师，3动态，4作品，5自定义；
     */
    public int identity;
    public String member_id;
}
