/*
 * Builds and sends the course requests of the userClass API: course details, trial reservation,
 * session sign-up, sign-up details, the user's own order details, payment info and a paged class
 * list. Every method takes the same path: it fills a HashMap with app, act and version plus its
 * own fields, turns the map into JSON text with fastjson, passes that text through DesUtil.encode,
 * and adds the result as the single APIDATA parameter of a POST string request to
 * Constants.SERVICE_LOCAL. The request, the caller's Activity and the OnRequestListener then go to
 * BeanJsonResult.execute; no method returns anything, so the listener is the caller's only hook
 * for the response. User identity is read at call time from the static UserInfo.userId and
 * UserInfo.token, so these must be set before a signed-in request is made.
 */
package com.selrirex.iart.find.model;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程相关数据获取类
 */
public class CourseModel {
    /**
     * 获取课程详情
     *
     * @param context
     * @param class_id
     * @param listener
     */
    public void getCourseDetail(Activity context, String class_id, OnRequestListener listener) {
        // Every call in this class posts to the same URL; the server action is chosen by the app
        // and act entries, not by the address.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();

        parameter.put("app", "userClass");
        parameter.put("act", "detailMain");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("class_id", class_id);
        parameter.put("htmlV", AppConfig.HTML_LV);
        // user_id and token are each added only when non-empty, and checked separately, so a
        // signed-out user still sends the detail request, just without identity keys.
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        // The whole map goes out as one encoded JSON string under APIDATA rather than as separate
        // form fields, so it must be complete before this line; anything put into the map
        // afterwards would never be sent.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 提交课程预约
     * @param context
     * @param class_id
     * @param realname
     * @param mobile
     * @param listener
     */
    public void submitClassTrial(Activity context, String class_id, String realname, String mobile, OnRequestListener listener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();

        parameter.put("app", "userClass");
        // Uses the same reserve action as classMeet, but sends only class_id, realname and mobile
        // instead of the full AddressBean fields.
        parameter.put("act", "reserve");
        parameter.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        parameter.put("class_id", class_id);
        parameter.put("realname", realname);
        parameter.put("mobile", mobile);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 课程场次报名
     * @param context
     * @param info
     * @param listener
     */
    public void classSign(Activity context, AddressBean info, OnRequestListener listener){
        // info must not be null, since its fields are read directly below; package_id is sent by
        // this sign-up call but not by either reserve call.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();

        parameter.put("app", "userClass");
        parameter.put("act", "sign");
        parameter.put("version", AppConfig.API_VERSION);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            parameter.put("token", UserInfo.token);
        }
        parameter.put("class_id", info.class_id);
        parameter.put("package_id", info.package_id);
        parameter.put("realname", info.realname);
        parameter.put("mobile", info.mobile);
        parameter.put("sex", info.sex);
        parameter.put("birthday", info.birthday);
        // Source field names differ from the keys sent: provice_id goes out as province_id and
        // dist_id as district_id, so renaming a field in AddressBean means changing these lines
        // too.
        parameter.put("province_id", info.provice_id);
        parameter.put("city_id", info.city_id);
        parameter.put("district_id", info.dist_id);
        parameter.put("address", info.address);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 课程预约接口
     * @param context
     * @param info
     * @param listener
     */
    public void classMeet(Activity context, AddressBean info, OnRequestListener listener) {
        // Unlike the other methods, user_id and token are put into the map without an emptiness
        // check, so both keys are always in the map, holding whatever UserInfo has at call time.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "reserve");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        parameter.put("class_id", info.class_id);
        parameter.put("realname", info.realname);
        parameter.put("mobile", info.mobile);
        parameter.put("sex", info.sex);
        parameter.put("birthday", info.birthday);
        parameter.put("province_id", info.provice_id);
        parameter.put("city_id", info.city_id);
        parameter.put("district_id", info.dist_id);
        parameter.put("address", info.address);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 获取课程报名详情
     *
     * @param context
     * @param class_id
     * @param listener
     */
    public void getSignDetail(Activity context, String class_id, OnRequestListener listener) {
        // token is sent only together with a non-empty user_id here; with an empty user id both
        // are left out, even if a token is set.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "signDetail");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("class_id", class_id);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 获取我的课程详情   userOrderDetailEx
     *
     * @param context
     * @param class_apply_id
     * @param listener
     */
    public void getMyCourseDetail(Activity context, String class_apply_id, OnRequestListener listener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "userOrderDetailEx");
        parameter.put("version", AppConfig.API_VERSION);
        // The class_apply_id argument is sent under the key order_id for the userOrderDetailEx
        // action.
        parameter.put("order_id", class_apply_id);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 获取报名支付信息
     * @param context
     * @param class_apply_id
     * @param listener
     */
    public void getPaymentInfo(Activity context, String class_apply_id, OnRequestListener listener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "getPaymentInfo");
        parameter.put("version", AppConfig.API_VERSION);
        // Here the same kind of id keeps its own name, class_apply_id, as the request key.
        parameter.put("class_apply_id", class_apply_id);
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

    /**
     * 获取课程列表
     *
     * @param context
     * @param class_id
     * @param listener
     */
    public void getCourseList(Activity context, String page, String class_id, OnRequestListener listener) {
        // page is forwarded unchanged as a string, for example "1", while perpage is fixed at
        // "20", so callers cannot choose the page size.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "detailClassList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("class_id", class_id);
        parameter.put("page", page);
            parameter.put("perpage", "20");
        // Same identity rule as getSignDetail: the token travels only with a non-empty user id.
        if (!TextUtils.isEmpty(UserInfo.userId)) {
            parameter.put("user_id", UserInfo.userId);
            parameter.put("token", UserInfo.token);
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, listener);
    }

}
