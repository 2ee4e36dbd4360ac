/*
 * Fetches the user's dynamic notice list in two variants that differ only in the type field:
 * getAttentionlist sends type 2 and getMessagelist sends type 1. Each method builds the parameter
 * map with the current user id and token, serialises it with fastjson and encrypts it with DesUtil
 * into one APIDATA field. BeanJsonResult then runs the POST and calls back the listener.
 */
package com.selrirex.iart.artcircle.model.imp;

import android.app.Activity;

import com.selrirex.iart.artcircle.model.PointsModel;
import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

public class PointsModelImp implements PointsModel{
    @Override
    public void getAttentionlist(Activity activity, OnRequestListener listener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "getDynamicNoticeList");
        parameter.put("version", AppConfig.API_VERSION);
        // UserInfo is read when the method runs, so the request carries whatever session is
        // current at that moment.
        parameter.put("user_id",UserInfo.userId);
        parameter.put("token", UserInfo.token);
        // This is the only value that differs from getMessagelist, which sends 1 for the same app
        // and act.
        parameter.put("type", "2");

        //加密请求参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));

        BeanJsonResult.execute(activity, request, url, listener);
    }

    @Override
    public void getMessagelist(Activity activity, OnRequestListener listener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userDynamicNew");
        parameter.put("act", "getDynamicNoticeList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id",UserInfo.userId);
        parameter.put("token", UserInfo.token);
        // The request is identical to getAttentionlist apart from this type value.
        parameter.put("type", "1");

        //加密请求参数
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));

        BeanJsonResult.execute(activity, request, url, listener);
    }
}
