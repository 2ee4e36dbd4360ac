package com.selrirex.iart.model.impl;

import android.app.Activity;

import com.selrirex.iart.nohttp.OnRequestListener;

/**
 * Art-circle requests. Every call is void and delivers its result to OnRequestListener. page is a
 * page number starting at 1 and passed as a string. sendCollect and sendCancelCollect take the
 * same type and id pair.
 */
public interface CircleModelImpl {

    /**
     * 获取艺术圈列表
     * page 当前页码1,2,3
     * type 换一换或者关注
     * @param activity
     * @param page
     * @param type
     * @param listener
     */
    void getCircleList(Activity activity, String page,String type, OnRequestListener listener);

    /**
     * 获取艺术圈详情
     *  userId 用户id
     * @param activity
     * @param id
     * @param userId
     * @param listener
     */
    void getCircleDetails(Activity activity, String id, String userId, OnRequestListener listener);
    /**
     * 收藏
     * @param activity
     * @param type
     * @param id
     * @param listener
     */
    void sendCollect(Activity activity,String type,String id,OnRequestListener listener);

    /**
     * 取消收藏
     * @param activity
     * @param type
     * @param id
     * @param listener
     */
    void sendCancelCollect(Activity activity,String type,String id,OnRequestListener listener);

    /**
     * 获取用户动态
     * @param activity
     * @param page
     * @param listener
     */
    void getMyDyanmic(Activity activity, String page,OnRequestListener listener);
}
