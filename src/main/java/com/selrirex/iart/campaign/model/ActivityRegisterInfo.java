/*
 * Int flags telling which registration fields are needed (age, major, photo, sex, contact), plus
 * the fee as text.
 */
package com.selrirex.iart.campaign.model;

/**
 * 活动条件校验
 */
public class ActivityRegisterInfo {

    public int is_need_age;// 报名时是否需要年龄
    public String register_fee;
    public int is_need_major;// 报名时是否需要专业
    public int is_nedd_photo;// 报名时是否需要照片
    public int is_need_sex;// 报名时是否需要性别
    public int is_need_contact;// 报名时是否需要联系方式

}
