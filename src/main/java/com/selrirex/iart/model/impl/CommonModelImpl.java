package com.selrirex.iart.model.impl;

import android.app.Activity;

import com.selrirex.iart.nohttp.OnRequestListener;

/**
 * Requests shared by several screens. Ids and pages are strings, so callers format numbers
 * themselves. getAdList with position "2" asks for the home banners. collect and cancelCollect
 * take the same type and id pair.
 */
public interface CommonModelImpl {
    /**
     * 获取 首页banner列表
     * 2 首页
     * @param activity
     * @param position
     * @param listener
     */
    void getAdList(Activity activity,String position, OnRequestListener listener);

    /**
     * 提交评论
     * @param activity
     * @param type
     * @param id
     * @param content
     * @param listener
     */
    void comment(Activity activity,String type,String id,String content, OnRequestListener listener);


    /**
     * 获取评论列表
     * page 当前页码
     * @param activity
     * @param type
     * @param id
     * @param page
     * @param listener
     */
    void getCommentList (Activity activity,String type,String id,String page, OnRequestListener listener);

    /**
     * 获取专业列表
     * @param activity
     * @param listener
     */
    void getMajorCate(Activity activity, OnRequestListener listener);

    /**
     * 收藏
     * @param activity
     * @param type
     * @param id
     * @param listener
     */
    void collect(Activity activity,String type,String id,OnRequestListener listener);

    /**
     * 取消收藏
     * @param activity
     * @param type
     * @param id
     * @param listener
     */
    void cancelCollect(Activity activity,String type,String id,OnRequestListener listener);
}
