/*
 * Holds the signed-in user's identity, login token, role, contact and agency or teacher links in
 * one Serializable object, so the whole user can be stored and restored at once; all fields are
 * private strings behind plain accessors except is_bind, a public int used as a field.
 */
package com.selrirex.iart.model.bean;

import java.io.Serializable;

/**
 * The signed-in user, stored with SPUtils.saveObject under "user_info".
 */
public class UserBean implements Serializable {
    /**
     * Fixed at 1 so a stored copy still deserializes after compatible edits to this class;
     * changing it makes every previously stored user unreadable by Java serialization.
     */
    private static final long serialVersionUID = 1L;
    private String user_id;
    private String token;
    /**
     * Kept as a string, so role checks must compare against "2" and not the int 2.
     */
    private String type; // 1 学生/家长 2 老师 3 机构
    private String realname;
    private String nickname;
    private String icon_src;
    private String mobile;
    private String agency_id;
    private String agency_name;
    private String teacher_id;
    /**
     * Public and without accessors, unlike the private fields, so it is read and written as a
     * field.
     */
    public int is_bind; // 第三方登录：1 已绑定

    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getIcon_src() { return icon_src; }
    public void setIcon_src(String icon_src) { this.icon_src = icon_src; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAgency_id() { return agency_id; }
    public void setAgency_id(String agency_id) { this.agency_id = agency_id; }
    public String getAgency_name() { return agency_name; }
    public void setAgency_name(String agency_name) { this.agency_name = agency_name; }
    public String getTeacher_id() { return teacher_id; }
    public void setTeacher_id(String teacher_id) { this.teacher_id = teacher_id; }
}
