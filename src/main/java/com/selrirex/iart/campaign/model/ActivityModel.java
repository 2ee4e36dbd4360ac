/*
 * Requests the activity category list from the local service endpoint. The app, act and version
 * parameters go into a map, which is turned into a JSON string, encoded by DesUtil and posted as
 * the single APIDATA field. BeanJsonResult then runs the request and reports the outcome to the
 * listener.
 */
package com.selrirex.iart.campaign.model;

import android.app.Activity;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

/**
 *  活动module
 */
public class ActivityModel {
    // 每页个数
    private static final int PERPAGE = 20;
    // 文章分类列表
    public void getArticleCateList(final Activity context, OnRequestListener requestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> params = new HashMap<String, String>();
        params.put("app", "activity");
        params.put("act", "getActivityCate");
        params.put("version", AppConfig.API_VERSION);
        // The server gets only this encoded field, so any new parameter must be put into params
        // before this line.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }
}
