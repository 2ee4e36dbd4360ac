/*
 * Builds the requests behind the find and teacher listings: home recommendations, agencies,
 * teachers, artists, courses, schools, adverts, and the landmark course and agency searches. Each
 * method fills a HashMap with app, act and version plus its own fields, serializes it with
 * fastjson, passes the text through DesUtil.encode and posts it as the single APIDATA parameter to
 * Constants.SERVICE_LOCAL, then hands request and listener to BeanJsonResult.execute; nothing is
 * returned. The app value varies (find, agency, userClass, school, other) while the URL stays the
 * same. Every paged call fixes perpage at "20" and takes page from the caller as a string. Beyond
 * the arguments, the landmark calls read the static Constants.city_id, and findCourseList and
 * searchAgency also read UserInfo.userId and UserInfo.token, so these must be set before calling.
 */
package com.selrirex.iart.find.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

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

/**
 * 发现、老师-列表数据获取类
 */

public class FindHomeModel {

    /**
     * 发现推荐列表
     *
     * @param context
     * @param lng
     * @param lat
     * @param listener
     */
    public void getFindRecommondList(Activity context, String lng, String lat, OnRequestListener listener) {
        // No paging or user fields are sent; the request carries only lng and lat, as given, with
        // no emptiness check.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "find");
        parameter.put("act", "getHomeFind");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("lng", lng);
        parameter.put("lat", lat);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 发现机构列表
     */

    public void getMechanismList(Activity context, String page, String major_id, String cate_id, String lng, String lat, String sort, OnRequestListener listener) {
        // Every filter here is put unconditionally, so an empty major_id or sort is still sent as
        // a key with an empty value rather than being left out.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "agencyIndex");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);

            parameter.put("perpage", "20");
        parameter.put("lng", lng);
        parameter.put("lat", lat);
        parameter.put("sort", sort);
        parameter.put("major_id", major_id);
        // The cate_id argument goes out under the key major_cate_id.
        parameter.put("major_cate_id", cate_id);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 发现老师-列表数据
     *
     * @param context
     * @param listener
     */

    public void getFindTeacherList(Activity context, String page, String major_id, OnRequestListener listener) {
        // major_id is forwarded as given, with no emptiness check, unlike the optional filters of
        // getFindArtistList.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "find");
        parameter.put("act", "getTeacherList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("perpage", "20");
        parameter.put("major_id", major_id);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * Pages the getTeacherListTwo action; wd is added only when non-empty, so passing null or ""
     * leaves the wd key out of the request entirely.
     */
    public void getFindArtistList(Activity context, String page, String wd, OnRequestListener listener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "find");
        parameter.put("act", "getTeacherListTwo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("perpage", "20");
        if (!TextUtils.isEmpty(wd)) {
            parameter.put("wd", wd);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);

    }

    /**
     * 查询课程列表
     *
     * @param context
     * @param class_major_id
     * @param sort
     * @param listener
     */

    public void getFindCourseList(Activity context, String page, String class_major_id, String sort, String type, OnRequestListener listener) {
        // class_major_id, sort and type are each added only when non-empty, so a caller drops any
        // of these filters by passing null or an empty string; page is always put.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "findClassList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);

        parameter.put("perpage", "20");
        if(!TextUtils.isEmpty(class_major_id)) {
            parameter.put("class_major_id", class_major_id);
        }
        if(!TextUtils.isEmpty(sort)) {
            parameter.put("sort", sort);
        }
        if(!TextUtils.isEmpty(type)) {
            parameter.put("type", type);
        }

        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        // Writes the parameter JSON to the debug log before encoding; it is a second serialization
        // of the same map, so it matches what was encoded just above.
        Log.d("tag", JSON.toJSON(parameter).toString());
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 查询课程列表 classList
     * @param context
     * @param listener
     */

    public void getFindCourseList(Activity context, LessonParameter lessonParameter, OnRequestListener listener) {
        // Overload that posts the classList action instead of findClassList and takes all filters
        // from a LessonParameter; lessonParameter must not be null, because its page is read
        // unconditionally.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "classList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", lessonParameter.page);

        parameter.put("perpage", "20");

        // Each of the eight optional fields from here on (lng, lat, agency_id, teacher_id, state,
        // class_major_id, type, sort) is added only when non-empty, so unset fields never appear
        // as keys.
        if(!TextUtils.isEmpty(lessonParameter.lng)) {
            parameter.put("lng", lessonParameter.lng);
        }

        if(!TextUtils.isEmpty(lessonParameter.lat)) {
            parameter.put("lat", lessonParameter.lat);
        }

        if(!TextUtils.isEmpty(lessonParameter.agency_id)) {
            parameter.put("agency_id", lessonParameter.agency_id);
        }

        if(!TextUtils.isEmpty(lessonParameter.teacher_id)) {
            parameter.put("teacher_id", lessonParameter.teacher_id);
        }

        if(!TextUtils.isEmpty(lessonParameter.state)) {
            parameter.put("state", lessonParameter.state);
        }

        if(!TextUtils.isEmpty(lessonParameter.class_major_id)) {
            parameter.put("class_major_id", lessonParameter.class_major_id);
        }
        if(!TextUtils.isEmpty(lessonParameter.type)) {
            parameter.put("type", lessonParameter.type);
        }

        if(!TextUtils.isEmpty(lessonParameter.sort)) {
            parameter.put("sort", lessonParameter.sort);
        }

        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }



    /**
     * 发现学校
     *
     * @param context
     * @param listener
     */

    public void getFindSchooleList(Activity context, String page, String tag_id, OnRequestListener listener) {
        // tag_id is forwarded as given, with no emptiness check, under the school app.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "school");
        parameter.put("act", "schoolIndex");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);

            parameter.put("perpage", "20");
        parameter.put("tag_id", tag_id);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 获取广告列表
     *
     * @param context
     * @param type
     * @param listener
     */

    public void getAdvertise(Activity context, String type, OnRequestListener listener) {
        // Neither paged nor tied to a user; only type is added to the base keys.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "other");
        parameter.put("act", "getAdList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("type", type);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 查询地标课程列表
     *
     * @param context
     * @param class_major_id
     * @param sort
     * @param listener
     */

    public void findClassList(Activity context, String class_major_id, String sort, String page, String lng, String lat, OnRequestListener listener) {
        // No emptiness checks here: class_major_id, lng and lat are put as given, and the city is
        // taken from the static Constants.city_id rather than from an argument.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "find");
        parameter.put("act", "findClassList");

        parameter.put("class_major_id", class_major_id);
        parameter.put("lng", lng);
        parameter.put("lat", lat);

        // Translates the sort label into a numeric code: popularity low to high gives "1", high to
        // low "2", nearest "3", farthest "4". For example, passing "距离离我最近" sends sort "3", while
        // any other label, such as "", leaves sorttype as "" so an empty sort is sent. sort must
        // not be null, since equals is called on it.
        String sorttype = "";
        if (sort.equals("人气由低到高")) {
            sorttype = "1";
        } else if(sort.equals("人气由高到低")) {
            sorttype = "2";
        } else if(sort.equals("距离离我最近")) {
            sorttype = "3";
        } else if(sort.equals("距离离我最远")) {
            sorttype = "4";
        }

        parameter.put("sort", sorttype);
        parameter.put("city_id", Constants.city_id);
        parameter.put("perpage", "20");
        parameter.put("page", page);
        parameter.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 搜索地标课程
     *
     * @param context
     * @param class_major_id
     * @param sort
     * @param page
     * @param lng
     * @param lat
     * @param listener
     */

    public void findCourseList(Activity context, String class_major_id, String district_id, String sort, String page, String lng, String lat, OnRequestListener listener) {
        // Unlike findClassList, sort is forwarded unchanged with no label translation, and the
        // class_major_id argument is sent under the key wd for the searchClassEx action.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "find");
        parameter.put("act", "searchClassEx");
        parameter.put("wd", class_major_id);
        parameter.put("lng", lng);
        parameter.put("lat", lat);
        parameter.put("perpage", "20");
        parameter.put("sort", sort);
        parameter.put("city_id", Constants.city_id);
        parameter.put("district_id", district_id);
        parameter.put("page", page);

        // token is added only together with a non-empty user id; a signed-out search still goes
        // out, just without both keys.
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        parameter.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 搜索地标机构
     *
     * @param context
     * @param class_major_id
     * @param sort
     * @param lng
     * @param lat
     * @param listener
     */

    public void searchAgency(Activity context, String class_major_id, String district_id, String sort, String page, String lng, String lat, OnRequestListener listener) {
        // Sends exactly the same keys and follows the same identity rule as findCourseList,
        // differing only in the searchAgencyEx action, so a field added to one search usually
        // belongs in the other as well.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "find");
        parameter.put("act", "searchAgencyEx");
        parameter.put("wd", class_major_id);
        parameter.put("lng", lng);
        parameter.put("lat", lat);
        parameter.put("perpage", "20");
        parameter.put("sort", sort);
        parameter.put("city_id", Constants.city_id);
        parameter.put("district_id", district_id);
        parameter.put("page", page);

        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }

        parameter.put("version", AppConfig.API_VERSION);

        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }
}
