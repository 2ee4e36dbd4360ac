/*
 * Sends the three timetable requests to the services endpoint from AppConfig. Each method fills a
 * string map with an app/act pair naming the server action, its own arguments, the user id and
 * token read from the static UserInfo fields, and the API version. It then turns the map into JSON
 * with fastjson, encodes it with DesUtil and posts it as the single APIDATA form field.
 * BeanJsonResult.execute runs the request and reports to the given listener, so these methods
 * return and parse nothing themselves.
 */
package com.selrirex.iart.timetables.model;

import android.app.Activity;

import com.selrirex.iart.config.AppConfig;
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

public class TimeTablesModel {
    public void getTodayPlan(Activity activity, String date, String page, OnRequestListener requestListener) {
        String url = AppConfig.getServerSpServices();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "classroomPlan");
        parameter.put("act", "getTodayPlan");
        parameter.put("date", date);
        parameter.put("page", page);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        parameter.put("version", AppConfig.API_VERSION);
        // The whole parameter map travels as one encoded field, so a new parameter must be put
        // into the map before this line, not added to the request separately.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(activity, request, url, requestListener);
    }
    public void getClassroomPlan(Activity activity, String date, String page, OnRequestListener requestListener) {
        String url = AppConfig.getServerSpServices();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "classroomPlan");
        parameter.put("act", "getRecentDayList");
        // A null or empty date leaves the date key out of the map, unlike getTodayPlan, which
        // always puts it even when null.
        if (date!=null&&!"".equals(date)){
            parameter.put("date", date);
        }
        parameter.put("page", page);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        parameter.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(activity, request, url, requestListener);
    }
    public void getMonthDayList(Activity activity, String  month, OnRequestListener requestListener) {
        String url = AppConfig.getServerSpServices();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "classroomPlan");
        parameter.put("act", "getMonthDayList");
        parameter.put("month",month);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        parameter.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(activity, request, url, requestListener);
    }
}
