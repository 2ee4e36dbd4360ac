/*
 * Builds the requests for activities, articles, courses and this-day-in-history content, all
 * posted to the bare Constants.SERVICE_LOCAL URL. Each method fills a string map with app, act,
 * AppConfig.API_VERSION and its own fields. It turns the map into JSON text with fastjson, passes
 * that through DesUtil.encode and sends it as the one form field APIDATA, then hands the request
 * and listener to BeanJsonResult.execute. No token goes into the URL; login state travels inside
 * the map as user_id and token, copied from the static UserInfo.
 */
package com.selrirex.iart.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.impl.InformationModelImpl;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class InformationModel implements InformationModelImpl {
    /** 一页的数据 */
    private static final int PERPAGE = 20;

    //活动列表
    @Override
    public void getActivityList(Activity context, String page, String cate_id, OnRequestListener mListener) {
        // The action is named only inside the encoded JSON, never in the URL or as a plain form
        // field.
        String url = Constants.SERVICE_LOCAL;
        // A string request, typed to String rather than to a bean class as in the grade model.
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app", "activity");
        parameter.put("act", "getActivityListTwo");
        parameter.put("city_id", Constants.city_id);
        // TextUtils.isEmpty is true for null and for "", so either case sends no cate_id key at
        // all rather than an empty value.
        if (!TextUtils.isEmpty(cate_id)){
            parameter.put("cate_id", cate_id);
        }
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        // user_id and token are added together, and only when a user id is present, so a
        // logged-out call still goes out with neither key.
        if(!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        // The map must be complete before this line: the JSON text is built and encoded here, so
        // later puts to parameter would not reach the request.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request, url, mListener);
    }
    //活动报名信息
    @Override
    public void getRegisterInfo(Activity context,String activity_id, OnRequestListener mListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("app", "activity");
        parameter.put("act", "getRegisterInfo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("activity_id", activity_id);
        // Unlike the list and detail calls, these two keys are put without a check, so whatever
        // UserInfo holds is sent even when no user id is set.
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request, url, mListener);
    }
    //资讯详情
    @Override
    public void getInformationDetails(Activity context, String informationId, OnRequestListener mListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String,String> parameter = new HashMap<>();
        parameter.put("app", "article");
        parameter.put("act", "getDetailArticle");
        parameter.put("version", AppConfig.API_VERSION);
        // The article id travels under the key article_id.
        parameter.put("article_id", informationId);
        if(!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request, url, mListener);
    }
    //活动详情
    @Override
    public void getActivityDetails(Activity context, String activityId, String type, OnRequestListener mListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "activity");
        parameter.put("act", "getDetailActivityTwo");
        parameter.put("version", AppConfig.API_VERSION);
        // The activity id is sent under type_id, alongside type; htmlV carries AppConfig.HTML_LV.
        parameter.put("type_id", activityId);
        parameter.put("htmlV", AppConfig.HTML_LV);
        parameter.put("type", type);
        if(!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request, url, mListener);
    }
    //活动报名
    @Override
    public void activityEnroll(Activity context,String activity_id, String name,String age,String sex, String mobile, String photo,
                               String educational, String contact, OnRequestListener mListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "activity");
        parameter.put("act", "activityRegisterTwo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("activity_id", activity_id);
        parameter.put("name", name);
        if (!TextUtils.isEmpty(age)){
            parameter.put("age", age);
        }
        if (!TextUtils.isEmpty(sex)){
            parameter.put("sex", sex);
        }
        parameter.put("mobile", mobile);
        // The educational value is sent under the key major_id.
        parameter.put("major_id", educational);
        if (!TextUtils.isEmpty(contact)){
            parameter.put("contact", contact);
        }
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        if (!TextUtils.isEmpty(photo)){
            // The photo is a separate file part built from the local path, outside the encoded
            // APIDATA; an empty path adds no part.
            request.add("photo", new FileBinary(new File(photo)));
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request, url, mListener);
    }
    //活动报名详情
    @Override
    public void activityEnrollDetail(Activity context, String activity_id, OnRequestListener mListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "activity");
        parameter.put("act", "getDetailSign");
        parameter.put("version", AppConfig.API_VERSION);
        // The id passed in is sent under activity_member_id, not activity_id.
        parameter.put("activity_member_id", activity_id);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request, url, mListener);
    }
    //课程列表
    @Override
    public void getIartTeaList(Activity context, String page, OnRequestListener mListener) {
        // The page string is passed through as given; the keys here follow the same login rule as
        // getActivityList.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "ceoCourse");
        parameter.put("act", "getCeoCourseList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        if(!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request, url, mListener);
    }
    //课程详情
    @Override
    public void getCEOAfternoonDetail(Activity context, String course_id, OnRequestListener mListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "ceoCourse");
        parameter.put("act", "getDetailIartCourse");
        parameter.put("htmlV", AppConfig.HTML_LV);
        parameter.put("version", AppConfig.API_VERSION);
        // The course id is sent under the key ceo_id, with htmlV alongside it.
        parameter.put("ceo_id", course_id);
        if(!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request, url, mListener);
    }
    //历史上的今天列表
    @Override
    public void getTodayHistoryList(Activity context, String day, String page, OnRequestListener mListener) {
        // day and page are sent as given, together with client_type "2".
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "todayHistory");
        parameter.put("act", "getTodayHistoryListTwo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("day", day);
        parameter.put("page", page);
        parameter.put("client_type", "2");
        if(!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        parameter.put("client_type", "2");
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        // log the parameters without the user's token
        Map<String, String> logged = new HashMap<>(parameter);
        // Removing the token from a copy leaves parameter as it was; user_id and the other keys
        // still appear in the log.
        logged.remove("token");
        Logger.d(logged.toString());
        BeanJsonResult.execute(context,request, url, mListener);
    }
    //历史上的今天详情
    @Override
    public void getDetailTodayHistory(Activity context, String today_history_id, OnRequestListener mListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);

        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "todayHistory");
        parameter.put("act", "getDetailTodayHistoryTwo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("htmlV", AppConfig.HTML_LV);
        // Besides the id, htmlV carries AppConfig.HTML_LV as in the other detail calls.
        parameter.put("today_history_id", today_history_id);
        if(!StringUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context,request, url, mListener);
    }
}
