package com.selrirex.iart.model.impl;

import android.app.Activity;

import com.selrirex.iart.nohttp.OnRequestListener;

/**
 * News, activity and history requests. Every call is void and answers through the listener.
 * getActivityList takes a string page and a type of "new" (latest) or "soon" (starting soon), as
 * in page=1&type=new. getActivityDetails takes userId so the reply can say whether that user has
 * already enrolled. getDetailTodayHistory takes the id carried by an item from
 * getTodayHistoryList.
 */
public interface InformationModelImpl {

    /**
     * 获取资讯详情
     *
     * @param activity
     * @param id
     * @param listener
     */
    void getInformationDetails(Activity activity, String id, OnRequestListener listener);

    /**
     * 获去活动列表
     * page=1&type=new
     * 字段功能
     * apply_num 报名人数
     * type 活动分类
     * 类型
     * new : 最新；
     * soon: 即将开始；
     *
     * @param activity
     * @param page
     * @param type
     * @param listener
     */
    void getActivityList(Activity activity, String page, String type, OnRequestListener listener);

    /**
     * 获取活动详情
     * userId 是否已报名
     *
     * @param activity
     * @param id
     * @param userId
     * @param listener
     */
    void getActivityDetails(Activity activity, String id, String userId, OnRequestListener listener);

    /**
     * 网上活动报名
     *
     * @param activity
     * @param activityId
     * @param name
     * @param mobile
     * @param email
     * @param company
     * @param position
     * @param address
     * @param remark
     * @param listener
     */
    void activityEnroll(Activity activity, String activityId, String name, String mobile, String email, String company, String position, String address, String remark, OnRequestListener listener);

    /**
     * 活动详情报名
     *
     * @param activity
     * @param enrollId
     * @param listener
     */
    void activityEnrollDetail(Activity activity, String enrollId, OnRequestListener listener);

    /**
     * 获取爱艺术老师 列表
     *
     * @param mActivity
     * @param page
     * @param listener
     */
    void getIartTeaList(Activity mActivity, String page, OnRequestListener listener);

    /**
     * 获取当日历史
     *
     * @param mActivity
     * @param date
     * @param page
     * @param listener
     */
    void getTodayHistoryList(Activity mActivity, String date, String page, OnRequestListener listener);

    /**
     * 获取当日历史详情
     * id 内容id 当日历史列表，点击cell时候，body中包括
     *
     * @param mActivity
     * @param id        内容id
     * @param listener
     */
    void getDetailTodayHistory(Activity mActivity, String id, OnRequestListener listener);

    /**
     * 获取总裁下午茶详情
     *
     * @param mActivity
     * @param id
     * @param listener
     */
    void getCEOAfternoonDetail(Activity mActivity, String id, OnRequestListener listener);

    /**
     * 获取报名信息
     * @param mActivity
     * @param id
     * @param listener
     */
    void getRegisterInfo(Activity mActivity, String id, OnRequestListener listener);
}
