/*
 * Builds the two major-related requests. Each is a POST to Constants.SERVICE_LOCAL whose
 * parameters go into a map, become JSON through fastjson, pass through DesUtil.encode and travel
 * as the single APIDATA field. BeanJsonResult.execute sends the request and reports back through
 * the caller's OnRequestListener, so neither method returns a value.
 */
package com.selrirex.iart.find.model;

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

public class MajorModel {


    /**
     * 获取所有的专业类别
     *
     * @param context
     * @param onRequestListener
     */
    public void getAllMajorCate(Activity context, final OnRequestListener onRequestListener) {

        String url = Constants.SERVICE_LOCAL;
         Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("app", "other");
        hashMap.put("act", "getAllCateMajor");
        hashMap.put("version", AppConfig.API_VERSION);

        // The map's order is not fixed, so the JSON may list app, act and version in any order;
        // the server receives only this one encoded field.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(hashMap).toString()));

        BeanJsonResult.execute(context, request, url, onRequestListener);
    }


    /**
     * 首页推荐的专业的列表
     *
     * @param context
     * @param onRequestListener
     */
    public void getRecommendMajorList(Activity context, final OnRequestListener onRequestListener) {

        String url = Constants.SERVICE_LOCAL;

        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("app", "other");
        hashMap.put("act", "getRecommendMajorList");
        // When Constants.isChangeCity is set, the city coordinates replace Constants.lng/lat;
        // city_id is sent in both cases.
        if (Constants.isChangeCity){
            hashMap.put("lng", Constants.city_lng);
            hashMap.put("lat", Constants.city_lat);
        }else {
            hashMap.put("lng", Constants.lng);
            hashMap.put("lat", Constants.lat);
        }
        hashMap.put("city_id", Constants.city_id);
        hashMap.put("version", AppConfig.API_VERSION);

        request.add("APIDATA", DesUtil.encode(JSON.toJSON(hashMap).toString()));

        BeanJsonResult.execute(context, request, url, onRequestListener);
    }
}
