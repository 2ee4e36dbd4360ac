/*
 * Sends the home screen's requests to the single Constants.SERVICE_LOCAL endpoint. Each method
 * fills a map whose app and act keys pick the server operation, turns the map into JSON with
 * fastjson, passes that through DesUtil.encode and posts the result as the only form field,
 * APIDATA. BeanJsonResult.execute then runs the request and reports to the given
 * OnRequestListener, which HomePresent supplies.
 */
package com.selrirex.iart.home.model;

import android.app.Activity;

import cn.finalteam.toolsfinal.StringUtils;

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

public class HomeModel {

    /**
     * 首页数据
     *
     * @param context
     * @param cityid
     * @param requestListener
     */
    public void getHomeIndex(final Activity context, String cityid, final OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<String, String>();
        parameter.put("app", "home");
        parameter.put("act", "getHomeIndexThree");
        parameter.put("version", "1.1");

        parameter.put("city_id", cityid);
        parameter.put("client_type", "2");
        // user_id and token are added only when UserInfo.userId is non-empty, so a signed-out
        // request carries just city_id and client_type besides the routing keys.
        if (!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        // The whole map travels encoded in one field, so the server receives none of these keys as
        // plain POST parameters.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * 获取首页城市接口
     *
     * @param context
     * @param requestListener
     */
    public void getMainCityList(final Activity context, final OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<String, String>();
        // There are no city or user fields here, so the city list is requested the same way for
        // every user.
        parameter.put("app", "other");
        parameter.put("act", "getMainCityList");
        parameter.put("version", "1.1");
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

}
