/*
 * Holds one exam registration as the form collects it: the exam site, location, grade, major,
 * category and agency chosen for it, the candidate's personal details and photos, and a mailing
 * address. Each value sits in a private field reached through a plain getter and setter pair with
 * no checks, so any field may be null until it is set. The class is Serializable, so it can be
 * passed whole between components, but that works only if each non-null field object is
 * Serializable as well.
 */
package com.selrirex.iart.model.bean;

import com.selrirex.iart.model.info.AgencyInfo;
import com.selrirex.iart.model.info.CityInfo;
import com.selrirex.iart.model.info.CommendInfo;
import com.selrirex.iart.model.info.ExamitionPosInfo;
import com.selrirex.iart.model.info.MajorCateInfo;
import com.selrirex.iart.model.info.MajorGradeInfo;
import com.selrirex.iart.model.info.MajorInfo;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ExamitionBean  implements Serializable {
    /**
     * fastjson reads and writes this field under the JSON key apply_id instead of applyId. The
     * other fields carry no such mapping, so their keys follow their own names.
     */
    @JSONField(name = "apply_id")//报名ID
    private String applyId;//报名ID
    private ExamitionPosInfo  examitionPos;//考点信息
    /**
     * provinceInfo and cityInfo belong to the exam side of the form and are kept apart from the
     * student's own province, city and district further down.
     */
    private CityInfo provinceInfo;//省
    private CityInfo cityInfo;//市
    private MajorGradeInfo majorGradeInfoInfo;//报考等级
    private MajorInfo majorInfo;//报考专业
    private MajorCateInfo majorCateInfo;//报考类别
    private AgencyInfo agencyInfo;//报名机构
    private String teacherName;//老师名字
    /**
     * These three CityInfo values, together with detailedAddress, codeNumber, constact and
     * constactPhone, make up the address block. Setting them does not touch provinceInfo or
     * cityInfo.
     */
    private CityInfo studentCity;//市
    private CityInfo studentProvince;//省
    private CityInfo studentDistrict;//区
    private String constact;//收货人
    private String constactPhone;//联系人电话
    private String codeNumber;//邮政编码
    private String detailedAddress;//详细地址
    /**
     * Sex and nation are stored as CommendInfo objects rather than plain text, so callers pass
     * whole selected items, not bare strings.
     */
    private CommendInfo studentSex;//性别
    private CommendInfo studentNation;//民族
    /**
     * The name, photo path, birthday and certificate photo path are free strings. Nothing here
     * checks their format or whether a path exists.
     */
    private String studentName;//考生姓名
    private String studentPath;//本人图像照片
    private String studentbirthday;//生日
    private String cartPath;//证件照

    /**
     * Every accessor below only reads or writes its field. None of them copies the object it is
     * given, so a caller that changes a CityInfo or CommendInfo after setting it also changes what
     * this bean holds.
     */
    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public CityInfo getStudentCity() {
        return studentCity;
    }

    public void setStudentCity(CityInfo studentCity) {
        this.studentCity = studentCity;
    }

    public CityInfo getStudentProvince() {
        return studentProvince;
    }

    public void setStudentProvince(CityInfo studentProvince) {
        this.studentProvince = studentProvince;
    }

    public CityInfo getStudentDistrict() {
        return studentDistrict;
    }

    public void setStudentDistrict(CityInfo studentDistrict) {
        this.studentDistrict = studentDistrict;
    }

    public String getConstact() {
        return constact;
    }

    public void setConstact(String constact) {
        this.constact = constact;
    }

    public String getConstactPhone() {
        return constactPhone;
    }

    public void setConstactPhone(String constactPhone) {
        this.constactPhone = constactPhone;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public CommendInfo getStudentSex() {
        return studentSex;
    }

    public void setStudentSex(CommendInfo studentSex) {
        this.studentSex = studentSex;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public CommendInfo getStudentNation() {
        return studentNation;
    }

    public void setStudentNation(CommendInfo studentNation) {
        this.studentNation = studentNation;
    }

    public String getStudentbirthday() {
        return studentbirthday;
    }

    public void setStudentbirthday(String studentbirthday) {
        this.studentbirthday = studentbirthday;
    }

    public String getStudentPath() {
        return studentPath;
    }

    public void setStudentPath(String studentPath) {
        this.studentPath = studentPath;
    }

    public String getCartPath() {
        return cartPath;
    }

    public void setCartPath(String cartPath) {
        this.cartPath = cartPath;
    }

    /**
     * applyId pairs with the apply_id key above. Reading it before a response or a setter has
     * filled it returns null.
     */
    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public ExamitionPosInfo getExamitionPos() {
        return examitionPos;
    }

    public void setExamitionPos(ExamitionPosInfo examitionPos) {
        this.examitionPos = examitionPos;
    }

    public CityInfo getProvinceInfo() {
        return provinceInfo;
    }

    public void setProvinceInfo(CityInfo provinceInfo) {
        this.provinceInfo = provinceInfo;
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public MajorGradeInfo getMajorGradeInfoInfo() {
        return majorGradeInfoInfo;
    }

    public void setMajorGradeInfoInfo(MajorGradeInfo majorGradeInfoInfo) {
        this.majorGradeInfoInfo = majorGradeInfoInfo;
    }

    public MajorInfo getMajorInfo() {
        return majorInfo;
    }

    public void setMajorInfo(MajorInfo majorInfo) {
        this.majorInfo = majorInfo;
    }

    public MajorCateInfo getMajorCateInfo() {
        return majorCateInfo;
    }

    public void setMajorCateInfo(MajorCateInfo majorCateInfo) {
        this.majorCateInfo = majorCateInfo;
    }

    public AgencyInfo getAgencyInfo() {
        return agencyInfo;
    }

    public void setAgencyInfo(AgencyInfo agencyInfo) {
        this.agencyInfo = agencyInfo;
    }
}
