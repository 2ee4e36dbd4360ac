/*
 * Holds one activity registration both ways: the form values a user enters and the registration
 * record the server returns. Fields tagged with JSONField are mapped by fastjson under the given
 * key, which often differs from the Java name, for example old under age and imagePath under
 * photo. Untagged fields such as sexId and imageByte, and the public snake_case fields near the
 * end, use their own names as keys. Most private fields have a plain getter and setter pair.
 */
package com.selrirex.iart.campaign.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 *  活动报名
 */
public class ActivityEnrollInfo implements Serializable{
    @JSONField(name = "name")
    private String name;

    /**
     * Untagged int kept beside strSex, which is the field that carries the sex key.
     */
    private int sexId;
    @JSONField(name = "sex")
    private String strSex;

    /**
     * Age travels as a string under the age key.
     */
    @JSONField(name = "age")
    private String old;

    @JSONField(name = "activity_id")
    private int activityId;
    @JSONField(name = "major_id")
    private int majorId;

    @JSONField(name = "major")
    private String major;

    @JSONField(name = "photo")
    private String imagePath;

    /**
     * Untagged, so its key is imageByte; this is separate from imagePath, which maps to photo.
     */
    private String imageByte;

    @JSONField(name = "contact")
    private String contact;

    @JSONField(name = "mobile")
    private String phone;

    /**
     * Nested requirement flags with no annotation, so fastjson uses the property name
     * activityRegisterInfo.
     */
    private ActivityRegisterInfo activityRegisterInfo;

    @JSONField(name = "cover_src")
    private String coverSrc;

    @JSONField(name = "register_time")
    private String registerTime;

    @JSONField(name = "title")
    private String activityTitle;

    @JSONField(name = "number")
    private int number;

    @JSONField(name = "activity_time")
    private String activityTime;

    @JSONField(name = "help_tel")
    private String helpTel;

    @JSONField(name = "activity_address")
    private String activityAddress;

    /**
     * Read and written through getRegister_time and setRegister_time; this is a separate field
     * from registerTime, which the annotation above binds to register_time.
     */
    private String register_time;

    private String state_name;

    @JSONField(name = "agency_name")
    private String agencyName;

    @JSONField(name = "activity_member_id")
    private int activityMemberId;

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    @JSONField(name = "contact_address")
    private String contactAddress;


    /**
     * Public field sharing its JSON name with outTradeNo's annotation; getOutTradeNo and
     * setOutTradeNo touch only the private outTradeNo.
     */
    public String out_trade_no;
    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    @JSONField(name = "out_trade_no")
    private String outTradeNo;

    public int getActivityMemberId() {
        return activityMemberId;
    }

    public void setActivityMemberId(int activityMemberId) {
        this.activityMemberId = activityMemberId;
    }

    @JSONField(name = "register_fee")
    private String registerFee;

    public String getRegisterFee() {
        return registerFee;
    }

    public void setRegisterFee(String registerFee) {
        this.registerFee = registerFee;
    }

    /**
     * These two flags have no accessors in this class.
     */
    private int is_need_major;
    private int is_need_photo;

    public ActivityRegisterInfo getActivityRegisterInfo() {
        return activityRegisterInfo;
    }

    public void setActivityRegisterInfo(ActivityRegisterInfo activityRegisterInfo) {
        this.activityRegisterInfo = activityRegisterInfo;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getCoverSrc() {
        return coverSrc;
    }

    public void setCoverSrc(String coverSrc) {
        this.coverSrc = coverSrc;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getHelpTel() {
        return helpTel;
    }

    public void setHelpTel(String helpTel) {
        this.helpTel = helpTel;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getStrSex() {
        return strSex;
    }

    public void setStrSex(String strSex) {
        this.strSex = strSex;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSexId() {
        return sexId;
    }

    public void setSexId(int sexId) {
        this.sexId = sexId;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImageByte() {
        return imageByte;
    }

    public void setImageByte(String imageByte) {
        this.imageByte = imageByte;
    }

    /**
     * Public fields from here on are read and written directly, and fastjson uses each field name
     * as its key, for example total_fee and exam_start_time.
     */
    public String state;
    public String total_fee;
    public String apply_id;

    public String wait_room;
    public String verify_state;
    public String photo;
    public String nation;
    public String realname;
    public String exam_start_time;
    public String sex;
    public String birthday;
    public String grade_name;
    public String exam_end_time;


    public String major_name;
    public String school_name;
    public String guide_teacher;
    public String exam_room;
    public String site;
    public String hotline;
    public String major_cate_name;
    public String grade_cert;
    /**
     * A field distinct from agencyName, which its annotation also binds to the agency_name key.
     */
    public String agency_name;
    public String agency_city;
    public String agency_province;

}
