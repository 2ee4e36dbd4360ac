package com.selrirex.iart.model.impl;

import android.app.Activity;

import com.selrirex.iart.nohttp.OnRequestListener;

/**
 * Requests behind exam registration. Unlike most models here, the ids are ints. getMajor needs a
 * category and a grade id, so both must be chosen before majors are loaded. enrollTwo, enrollThere
 * and enrollConfirm are documented as steps 2 to 4 after enrollOne. Each takes an apply_id string,
 * so none can run until an application id exists, and all three must use the same apply_id.
 */
public interface ExamitionModelImpl {
    /**
     * 获取省
     *
     * @param mActivity
     * @param listener
     */
    void getExamitionCity(Activity mActivity, int type, int fatherId, int cityId, int districtId, OnRequestListener listener);

    /**
     * 获取报考点
     *
     * @param mActivity
     * @param listener
     */
    void getExamitionPos(Activity mActivity, int provice_id, int city_id, int district_id,
                         int type, int countId, int status, OnRequestListener listener);

    /**
     * 获取报考类别
     *
     * @param mActivity
     * @param type
     * @param listener
     */
    void getMajorCate(Activity mActivity, int type, OnRequestListener listener);

    /**
     * 获取报考等级
     *
     * @param mActivity
     * @param majorCate
     * @param listener
     */
    void getMajorGrade(Activity mActivity, int type, int majorId, int majorCate, OnRequestListener listener);

    /**
     * 获取报考专业
     *
     * @param mActivity
     * @param majorCate
     * @param gradeId
     * @param listener
     */
    void getMajor(Activity mActivity, int majorCate, int gradeId, OnRequestListener listener);

    /**
     * Takes no region or major arguments, unlike the other lookups in this interface. The result
     * arrives only through the listener.
     */
    void getAgency(Activity mActivity, OnRequestListener listener);

    /**
     * 提交报名
     *
     * @param mActivity
     * @param provice
     * @param city
     * @param countty
     * @param schoolId
     * @param agencyId
     * @param name
     * @param sex
     * @param nation
     * @param certName
     * @param certId
     * @param mobile
     * @param address
     * @param listener
     */
    void enrollOne(Activity mActivity, int provice, int city, int countty, int schoolId, int agencyId, String name,
                   int sex, int nation, int certName, String certId, int mobile, String address, OnRequestListener listener);

    /**
     * 第二次提交
     *
     * @param mActivity
     * @param apply_id
     * @param student_photo
     * @param teacher_name
     * @param pos_id
     * @param student_certName
     * @param student_certId
     * @param listener
     */
    void enrollTwo(Activity mActivity, String apply_id, String student_photo, int teacher_name, int pos_id, String student_certName,
                   String student_certId, OnRequestListener listener);

    /**
     * 3提交寄送地址
     *
     * @param mActivity
     * @param apply_id
     * @param contact_phone
     * @param postcode
     * @param province
     * @param city
     * @param district
     * @param address
     * @param remark
     * @param listener
     */
    void enrollThere(Activity mActivity, String apply_id, String contact_phone, String postcode, int province,
                     int city, int district, String address, String remark, OnRequestListener listener);

    /**
     * 4报名确认接口
     *
     * @param mActivity
     * @param apply_id
     * @param code
     * @param listener
     */
    void enrollConfirm(Activity mActivity, String apply_id, String code, OnRequestListener listener);

    /**
     *
     * @param mActivity
     * @param schoolId
     * @param listener
     */
    void getSchoolDetail(Activity mActivity,int schoolId,OnRequestListener listener);
}
