/*
 * Builds and sends account, notice, course, teacher, agency, order, message and follower requests,
 * all to the one address in Constants.SERVICE_LOCAL. Each method fills a fresh HashMap of string
 * parameters, led by an "app" and "act" pair and AppConfig.API_VERSION. It serialises the map with
 * fastjson, passes the text through DesUtil.encode, and adds the result as the single "APIDATA"
 * field of a POST string request; a few methods also attach local image files as FileBinary parts.
 * The request, URL and caller's OnRequestListener then go to BeanJsonResult.execute, and no method
 * returns a value, so results reach the caller only through that listener. Methods that send
 * credentials read the static UserInfo fields (userId, token, agency_id, teacher_id) at call time,
 * so those must be filled in before such a call; the class keeps no fields of its own.
 */
package com.selrirex.iart.model;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.impl.UserModelImpl;
import com.selrirex.iart.model.info.ThirdLoginInfo;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.AppUtils;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 用户
 */

public class UserModel implements UserModelImpl {
    /**
     * @param mobile   手机号
     * @param password 密码
     */
    @Override
    public void login(final Activity context, String mobile, String password, OnRequestListener requestListener) {
        // Sends a mobile and password login and, unlike most methods here, reads no stored user_id
        // or token. Along with the typed values it sends the device's Android ID as push_alias,
        // the app version name and fixed "do" and "device" values. The Activity is used both for
        // the Android ID lookup and by BeanJsonResult.execute.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "default");
        parameter.put("act", "login");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("mobile", mobile);
        parameter.put("password", password);
        // push_alias is filled from AppUtils.getAndroidId(context) here and in thirdBind,
        // register, bindAccount, resetPsd and modfiyPsd, so each of those needs a live Activity
        // before it can build its parameters.
        parameter.put("push_alias", AppUtils.getAndroidId(context));
        parameter.put("do", "in");
        parameter.put("device", "1");
        parameter.put("app_version", AppUtils.getVersionName());
        // The whole map travels as one encoded string: fastjson turns it into JSON object text,
        // DesUtil.encode transforms that text, and only the result is added under "APIDATA", so no
        // parameter appears as a form field of its own. HashMap keeps no key order, so the order
        // of keys inside the JSON can differ between calls. The other request builders repeat this
        // exact step.
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        // The URL is passed again beside the request that already holds it; the listener given by
        // the caller is the only way the outcome comes back.
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Sends a third-party login request (act "thirdLogin") identified by third_type, uuid and
     * third_token, plus the Android ID as push_alias. No stored credentials are read, so it can
     * run before UserInfo is filled.
     */
    public void thirdBind(Activity context, int third_type, String uuid, String third_token, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "default");
        parameter.put("act", "thirdLogin");
        parameter.put("version", AppConfig.API_VERSION);
        // third_type arrives as an int; appending "" gives its decimal text, so 2 becomes "2" and
        // the map stays all strings.
        parameter.put("third_type", third_type + "");
        parameter.put("uuid", uuid);
        parameter.put("third_token", third_token);
        parameter.put("push_alias", AppUtils.getAndroidId(context));
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Registers a mobile and password account; codeNum goes out under the key "vcode", and type is
     * passed through unchanged. Like login, it sends the Android ID and reads nothing from
     * UserInfo.
     */
    @Override
    public void register(Activity context, String mobile, String password, String codeNum, String type, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "default");
        parameter.put("act", "register");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("mobile", mobile);
        parameter.put("password", password);
        parameter.put("vcode", codeNum);
        parameter.put("type", type);
        parameter.put("push_alias", AppUtils.getAndroidId(context));
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }


    /**
     * Links a third-party identity, read from the ThirdLoginInfo object, to a mobile number
     * confirmed by an SMS code, under app "default" with act "bindAccount". The object's fields
     * land under different keys: accessToken as third_token, userIcon as icon_src and userName as
     * nickname. data is dereferenced directly, so a null data throws before any request is built.
     * bindThreeAccount sends the same act under app "ucenter" with stored credentials instead.
     */
    public void bindAccount(Activity context, ThirdLoginInfo data, String mobile, String codeNum, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "default");
        parameter.put("act", "bindAccount");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("mobile", mobile);
        parameter.put("vcode", codeNum);
        // data.type is turned into text by prefixing "", so a type of 1 is sent as "1".
        parameter.put("third_type", "" + data.type);
        parameter.put("uuid", data.uuid);
        parameter.put("third_token", data.accessToken);
        parameter.put("icon_src", data.userIcon);
        parameter.put("nickname", data.userName);
        parameter.put("push_alias", AppUtils.getAndroidId(context));
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Asks for an SMS code (act "sendSMS") for a mobile number; neither the Android ID nor stored
     * credentials are sent. type is passed through as given; getBindCode sends the same action
     * with one extra key.
     */
    @Override
    public void getCode(Activity context, String mobile, String type, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "default");
        parameter.put("act", "sendSMS");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("mobile", mobile);
        parameter.put("type", type);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Same sendSMS request as getCode plus third_type. Here third_type is already a String, unlike
     * the int that thirdBind converts.
     */
    @Override
    public void getBindCode(Activity context, String mobile, String type, String third_type, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "default");
        parameter.put("act", "sendSMS");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("mobile", mobile);
        parameter.put("type", type);
        parameter.put("third_type", third_type);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Resets a password by mobile number and SMS code without reading user_id or token. Both
     * password and confirm_password are sent exactly as given; no comparison between them happens
     * here.
     */
    @Override
    public void resetPsd(Activity context, String mobile, String password, String confirm_password, String codeNum, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "default");
        parameter.put("act", "resetPassword");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("mobile", mobile);
        parameter.put("password", password);
        parameter.put("push_alias", AppUtils.getAndroidId(context));
        parameter.put("vcode", codeNum);
        parameter.put("confirm_password", confirm_password);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Uses the same "resetPassword" action as resetPsd, but also sends the stored user_id and
     * token, and new_password goes under the key "password". The argument order differs from
     * resetPsd: codeNum comes first and mobile last, so callers that swap between the two methods
     * must reorder their arguments.
     */
    @Override
    public void modfiyPsd(Activity context, String codeNum, String new_password, String confirm_password, String mobile, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "default");
        parameter.put("act", "resetPassword");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        parameter.put("mobile", mobile);
        parameter.put("password", new_password);
        parameter.put("vcode", codeNum);
        parameter.put("push_alias", AppUtils.getAndroidId(context));
        parameter.put("confirm_password", confirm_password);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }


    /**
     * Requests act "getUcenterInfoThree" under app "ucenter" using only the stored user_id and
     * token. No role or account-type field is sent, so the same request also serves getTeacherInfo
     * and getAgencyInfo.
     */
    @Override
    public void getStudentInfo(Activity context, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "getUcenterInfoThree");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Delegates unchanged to getStudentInfo, so a teacher request is identical on the wire to a
     * student one.
     */
    public void getTeacherInfo(Activity context, OnRequestListener requestListener) {
        getStudentInfo(context, requestListener);
    }

    /**
     * Also forwards straight to getStudentInfo; any difference in how agency data is handled has
     * to come from the listener or the response, not from this request.
     */
    public void getAgencyInfo(Activity context, OnRequestListener requestListener) {
        getStudentInfo(context, requestListener);
    }

    /**
     * Submits profile edits under act "editUserInfoThree". Every text argument is put into the map
     * as given, including empty ones, and sfId is sent under the key "identity".
     */
    @Override
    public void editUserInfo(Activity context, String icon_img, String sfId, String nickname, String realname, String sex, String birthday, String province_id, String city_id, String district_id, String address, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "editUserInfoThree");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        parameter.put("nickname", nickname);
        parameter.put("realname", realname);
        parameter.put("sex", sex);
        parameter.put("identity", sfId);
        parameter.put("birthday", birthday);
        parameter.put("province_id", province_id);
        parameter.put("city_id", city_id);
        parameter.put("district_id", district_id);
        parameter.put("address", address);
        // An avatar file is attached only for a non-empty value that does not start with "http". A
        // local path such as "/sdcard/DCIM/a.jpg" becomes an icon_img FileBinary part, while a
        // value beginning with "http" is left out, so no icon_img part is sent. TextUtils.isEmpty
        // runs first, so a null icon_img never reaches startsWith.
        if (!TextUtils.isEmpty(icon_img) && !icon_img.startsWith("http")) {
            request.add("icon_img", new FileBinary(new File(icon_img)));
        }
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Fetches one page of system notices for the stored user. page is the page number as text,
     * passed through unchanged; no perpage is sent, so the page size is left to the server.
     */
    @Override
    public void getMySysNoticeList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "getMySysNoticeList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("page", page);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Same request shape as getMySysNoticeList, with act "getClassNoticeList" in place of
     * "getMySysNoticeList".
     */
    public void getMyClassNoticeList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "getClassNoticeList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("page", page);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Fetches one class notice; its id goes under the key "sys_notice_id", the same key
     * updateNoticeStatus and delUserNotice's list variant use.
     */
    public void getMyClassNoticeDetail(Activity context, String sys_notice_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "getClassNotice");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("sys_notice_id", sys_notice_id);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * sys_notice_ids is sent as one string under a plural key; if several notices are to be
     * deleted, the caller must join their ids into that single string before calling.
     */
    @Override
    public void delUserNotice(Activity context, String sys_notice_ids, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "delUserNotice");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("sys_notice_ids", sys_notice_ids);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Lists the stored user's classes through act "userOrderListEx" under app "userClass"; only
     * page is variable.
     */
    @Override
    public void getCourseList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "userOrderListEx");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Asks for act "findClassList" with only page and no user_id or token. It reads nothing from
     * UserInfo, so it does not depend on those fields being set.
     */
    @Override
    public void getALLCourseList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "findClassList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Lists the stored user's orders (act "orderList"), one page at a time; orderDetail and
     * cancelOrder then take an order_id from these results.
     */
    @Override
    public void getOrderList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "orderList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);

    }

    /**
     * Fetches the stored user's collection list one page at a time under app "ucenter".
     */
    @Override
    public void getMyCollectList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "getMyCollectList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Same paging pattern under app "activity"; cancelActivity later takes an activity_member_id
     * rather than an activity id.
     */
    @Override
    public void getMyActivities(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "activity");
        parameter.put("act", "getMyActivities");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Lists message threads one page at a time; perpage is fixed at "20" in the code, so callers
     * cannot choose the page size.
     */
    @Override
    public void getUserMsgList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userMsg");
        parameter.put("act", "getUserMsgList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("perpage", "20");
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Loads one page of a message thread whose key layout depends on type.
     */
    @Override
    public void getUserMsgDetail(Activity context, String page, String to_user_id, String type, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userMsg");
        parameter.put("act", "getUserMsgDetail");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        // type "5" sends the id as to_user_id and leaves type itself out; any other value, for
        // example "3", sends type "3" and the same id under type_id, with no to_user_id. equals is
        // called on type, so a null type throws a NullPointerException before the request is sent.
        if (type.equals("5")) {
            parameter.put("to_user_id", to_user_id);
        } else {
            parameter.put("type", type);
            parameter.put("type_id", to_user_id);
        }
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Sends a message with content, the stored credentials and the same type-driven key choice as
     * getUserMsgDetail.
     */
    @Override
    public void sendUserMsg(Activity context, String to_user_id, String type, String type_id, String content, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userMsg");
        parameter.put("act", "sendUserMsg");
        parameter.put("version", AppConfig.API_VERSION);
        // Same rule as in getUserMsgDetail: "5" gives to_user_id; any other type gives type plus
        // type_id, both taken from the to_user_id argument.
        if (type.equals("5")) {
            parameter.put("to_user_id", to_user_id);
        } else {
            parameter.put("type", type);
            parameter.put("type_id", to_user_id);
        }
        parameter.put("content", content);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Sends free-text feedback under act "commitSuggest" together with the stored user_id and
     * token.
     */
    @Override
    public void commitSuggest(Activity context, String content, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "commitSuggest");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("content", content);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Pages through agencies 20 at a time with no credentials, so it can run before UserInfo is
     * filled.
     */
    @Override
    public void getAgencyList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "agencyList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("perpage", "20");
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Searches agencies by name alone: there is no page or perpage key and no credentials are
     * sent.
     */
    public void getListByName(Activity context, String name, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "searchAgency");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("name", name);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Requests recommended classes, fixing perpage at "3".
     */
    @Override
    public void getRecommentKCList(Activity context, String lng, String lat, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "getRecommentList");
        parameter.put("version", AppConfig.API_VERSION);
        // lng and lat are each checked on their own. Without a location both are left out; if only
        // one is non-empty, only that one is sent, since the checks are independent.
        if (!TextUtils.isEmpty(lng))
            parameter.put("lng", lng);
        if (!TextUtils.isEmpty(lat))
            parameter.put("lat", lat);
        parameter.put("perpage", "3");
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Submits agency details (act "agencySubmit") for the stored agency_id. Several arguments are
     * sent under other keys: agencyname as "name", shortName as "short_name", agency_type as
     * "type" and is_verfiy as "is_verify".
     */
    @Override
    public void editAgencyInfo(Activity context, String province_id, String city_id, String district_id, String address, String agencyname, String shortName, String contact, String agency_type, String major_id, String card_type, String card_num, String cart_image, String icon_img, String intro, String is_verfiy, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        // The logo part is added for any non-empty icon_img, with no "http" test. Any non-empty
        // value, including one starting with "http", is therefore wrapped as a local File.
        if (!TextUtils.isEmpty(icon_img))
            request.add("logo", new FileBinary(new File(icon_img)));
        // cart_image follows the editUserInfo rule: a value beginning with "http" is not attached,
        // and null or empty values are skipped by the isEmpty check.
        if (!TextUtils.isEmpty(cart_image) && !cart_image.startsWith("http"))
            request.add("cart_image", new FileBinary(new File(cart_image)));
        parameter.put("agency_id", UserInfo.agency_id);
        parameter.put("province_id", province_id);
        parameter.put("city_id", city_id);
        parameter.put("district_id", district_id);
        parameter.put("address", address);
        parameter.put("type", agency_type);
        parameter.put("card_type", card_type);
        parameter.put("card_num", card_num);
        parameter.put("intro", intro);
        parameter.put("name", agencyname);
        parameter.put("short_name", shortName);
        parameter.put("contact", contact);
        parameter.put("major_id", major_id);
        parameter.put("app", "agency");
        parameter.put("act", "agencySubmit");
        parameter.put("is_verify", is_verfiy);
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Edits a teacher profile through act "editUserInfo", not the "editUserInfoThree" that
     * editUserInfo sends. old goes out as "teach_age" and major_id as "teach_majors".
     */
    @Override
    public void editTeacherInfo(Activity context, String icon_img, String realname, String sex, String agency_id, String major_id, String old, String province_id, String city_id, String district_id, String address, String one_intro, String intro, boolean isBingding, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        // Like the agency logo, icon_img is attached whenever it is non-empty, with no check for
        // an "http" prefix.
        if (!TextUtils.isEmpty(icon_img))
            request.add("icon_img", new FileBinary(new File(icon_img)));
        parameter.put("realname", realname);
        parameter.put("sex", sex);
        parameter.put("teach_age", old);
        parameter.put("province_id", province_id);
        parameter.put("city_id", city_id);
        parameter.put("district_id", district_id);
        parameter.put("address", address);
        parameter.put("teach_majors", major_id);
        parameter.put("intro", intro);
        // When isBingding is false, agency_id is sent as "apply_agency_list"; when it is true, the
        // key is absent from the request entirely rather than sent empty.
        if (!isBingding)
            parameter.put("apply_agency_list", agency_id);
        parameter.put("one_intro", one_intro);
        parameter.put("app", "ucenter");
        parameter.put("act", "editUserInfo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Lists classes in a given state for either the stored teacher or the stored agency.
     */
    @Override
    public void getClassList(Activity context, String state, int type, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "classList");
        parameter.put("version", AppConfig.API_VERSION);
        // type 1 sends only the stored teacher_id; any other value, such as 2 or 0, sends only the
        // stored agency_id. The two keys never appear together.
        if (type == 1)
            parameter.put("teacher_id", UserInfo.teacher_id);
        else
            parameter.put("agency_id", UserInfo.agency_id);
        parameter.put("page", page);
        parameter.put("state", state);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);


        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Lists one agency's classes by a caller-supplied agency_id, with state fixed at "1" and no
     * credentials sent, unlike getClassList.
     */
    public void getAgencyClassList(Activity context, String agency_id, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "classList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("agency_id", agency_id);
        parameter.put("page", page);
        parameter.put("state", "1");
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Carries only the app, act and version keys, so its result depends on nothing the caller or
     * UserInfo supplies.
     */
    @Override
    public void getagencyType(Activity context, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "agencyType");
        parameter.put("version", AppConfig.API_VERSION);

        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Lists a given agency's teachers, 20 per page, with no credentials sent.
     */
    public void getAgencyTeacherList(Activity context, String agency_id, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "agencyTeacherListNew");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("agency_id", agency_id);
        parameter.put("perpage", "20");
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Same act, "agencyTeacherListNew", as getAgencyTeacherList, but the agency_id comes from
     * UserInfo and user_id and token are added.
     */
    public void getTeacherList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "agencyTeacherListNew");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("agency_id", UserInfo.agency_id);
        parameter.put("perpage", "20");
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Goes to app "teacher" with act "agencyApplyList", sending both the stored agency_id and the
     * stored teacher_id alongside the credentials, 20 per page.
     */
    public void getAgencyApplyList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "teacher");
        parameter.put("act", "agencyApplyList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("agency_id", UserInfo.agency_id);
        parameter.put("perpage", "20");
        parameter.put("teacher_id", UserInfo.teacher_id);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Lists teacher applications for the stored agency (act "teacherApplyList"), 20 per page with
     * credentials.
     */
    @Override
    public void getBingdingTeacherList(Activity context, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "teacherApplyList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("page", page);
        parameter.put("agency_id", UserInfo.agency_id);
        parameter.put("perpage", "20");
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Links a teacher to the stored agency by mobile number and name (act "agencyApplyTeacher");
     * no teacher id is sent.
     */
    @Override
    public void bingdingTeacherInfo(Activity context, String mobile, String name, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "agencyApplyTeacher");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("mobile", mobile);
        parameter.put("agency_id", UserInfo.agency_id);
        parameter.put("name", name);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * The id argument is sent under the key "teacher_id" to fetch one teacher's details.
     */
    @Override
    public void getAgencyTeacherDetail(Activity context, String id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "agency");
        parameter.put("act", "getAgencyTeacherDetailNew");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("teacher_id", id);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Adds or updates a teacher under the stored agency_id (act "addAgencyTeacherNew"); teacher_id
     * is passed through as given, and phone goes out under the key "mobile".
     */
    @Override
    public void addTeacher(Activity context, String realname, String photo, String major_id, String phone, String teach_age, String intro, String one_intro, String sex
            , String teacher_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        // The photo is skipped whenever its value contains "http" anywhere, not only at the start
        // as in editUserInfo. A local path with "http" in a folder name is therefore also not
        // attached.
        if (!TextUtils.isEmpty(photo) && !photo.contains("http"))
            request.add("photo", new FileBinary(new File(photo)));
        parameter.put("teacher_id", teacher_id);
        parameter.put("realname", realname);
        parameter.put("teach_age", teach_age);
        parameter.put("major_id", major_id);
        parameter.put("intro", intro);
        parameter.put("one_intro", one_intro);
        parameter.put("mobile", phone);
        parameter.put("agency_id", UserInfo.agency_id);
        parameter.put("app", "agency");
        parameter.put("sex", sex);
        parameter.put("act", "addAgencyTeacherNew");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Removes a teacher from the stored agency_id (act "delAgencyTeacherNew"), authenticated by
     * the stored user_id and token.
     */
    @Override
    public void deleteTeacher(Activity context, String teacher_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("teacher_id", teacher_id);
        parameter.put("agency_id", UserInfo.agency_id);
        parameter.put("app", "agency");
        parameter.put("act", "delAgencyTeacherNew");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Asks for the period list with only the app, act and version keys.
     */
    @Override
    public void getPeriodList(Activity context, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "userClass");
        parameter.put("act", "getPeriodList");
        parameter.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Uses act "editClass", the same act as editCourseInfo. On the wire, only the extra "do" value
     * "editInfo" and the absence of the course fields set this request apart from a save.
     */
    @Override
    public void getCourseDetail(Activity context, String id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("id", id);
        parameter.put("app", "userClass");
        parameter.put("act", "editClass");
        parameter.put("do", "editInfo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Saves a course (act "editClass"). teacher_time is sent under "teach_time"; every other
     * argument keeps its own name, except price and address, whose keys depend on teacher_out.
     */
    @Override
    public void editCourseInfo(Activity context, String id, String type, String title, String class_major_id, String study_period, String user_num, String class_num,
                               String class_time, String student_out, String address, String teacher_out, String teacher_id, String try_num, String cover, String intro,
                               String province_id, String city_id, String district_id, String price, String teacher_time, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        // The cover follows addTeacher's rule: it is attached only when non-empty and containing
        // no "http" anywhere.
        if (!TextUtils.isEmpty(cover) && !cover.contains("http"))
            request.add("cover", new FileBinary(new File(cover)));
        // When teacher_out is "1", price goes out as teacher_price and address as note. Any other
        // value, including null or empty, sends student_price and address; for example,
        // teacher_out "0" with price "100" yields student_price "100". The isEmpty check keeps a
        // null teacher_out away from equals, and teacher_out itself is still sent below.
        if (!TextUtils.isEmpty(teacher_out) && teacher_out.equals("1")) {
            parameter.put("teacher_price", price);
            parameter.put("note", address);
        } else {
            parameter.put("student_price", price);
            parameter.put("address", address);
        }
        parameter.put("try_num", try_num);
        parameter.put("id", id);
        parameter.put("type", type);
        parameter.put("title", title);
        parameter.put("class_major_id", class_major_id);
        parameter.put("study_period", study_period);
        parameter.put("user_num", user_num);
        parameter.put("class_num", class_num);
        parameter.put("class_time", class_time);
        parameter.put("student_out", student_out);
        parameter.put("teach_time", teacher_time);
        parameter.put("teacher_out", teacher_out);
        parameter.put("teacher_id", teacher_id);
        parameter.put("intro", intro);
        parameter.put("province_id", province_id);
        parameter.put("city_id", city_id);
        parameter.put("district_id", district_id);
        parameter.put("app", "userClass");
        parameter.put("act", "editClass");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Changes a course's state through act "setClassState", always sending state "2"; no other
     * state can be set through this method.
     */
    @Override
    public void overCourse(Activity context, String course_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("id", course_id);
        parameter.put("state", "2");
        parameter.put("app", "userClass");
        parameter.put("act", "setClassState");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Sends the course id to act "activate" with the stored credentials.
     */
    @Override
    public void copyCourse(Activity context, String course_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("id", course_id);
        parameter.put("app", "userClass");
        parameter.put("act", "activate");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Updates one notice's status by sys_notice_id; no status value is sent, only the id.
     */
    @Override
    public void updateNoticeStatus(Activity context, String sys_notice_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("sys_notice_id", sys_notice_id);
        parameter.put("app", "ucenter");
        parameter.put("act", "updateNoticeStatus");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Both teacher_id and agencyId come from the caller rather than UserInfo, so this can act on
     * any pair; only user_id and token are read from stored state.
     */
    public void agencyAgreeApply(Activity context, String teacher_id, String agencyId, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("teacher_id", teacher_id);
        parameter.put("app", "agency");
        parameter.put("act", "agencyAgreeApply");
        parameter.put("agency_id", agencyId);
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }


    /**
     * Same keys as agencyAgreeApply, with act "agencyRefuseTeacher"; the caller supplies both ids.
     */
    public void agencyRefuseTeacher(Activity context, String teacher_id, String agencyId, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("teacher_id", teacher_id);
        parameter.put("app", "agency");
        parameter.put("act", "agencyRefuseTeacher");
        parameter.put("agency_id", agencyId);
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Sends the same teacher/agency pair to app "teacher" with act "teacherAgreeApply", mirroring
     * the agency-side agreement.
     */
    public void teacherAgreeApply(Activity context, String teacher_id, String agencyId, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("teacher_id", teacher_id);
        parameter.put("app", "teacher");
        parameter.put("act", "teacherAgreeApply");
        parameter.put("agency_id", agencyId);
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Refusal counterpart of teacherAgreeApply, again taking both ids from the caller.
     */
    public void teacherRefuseAgency(Activity context, String teacher_id, String agencyId, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("teacher_id", teacher_id);
        parameter.put("app", "teacher");
        parameter.put("act", "teacherRefuseAgency");
        parameter.put("agency_id", agencyId);
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Fetches one order by order_id under app "userClass", with credentials.
     */
    public void orderDetail(Activity context, String order_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("order_id", order_id);
        parameter.put("app", "userClass");
        parameter.put("act", "orderDetail");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Cancels one order by order_id; the same key as orderDetail, with act "cancelOrder".
     */
    public void cancelOrder(Activity context, String order_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("order_id", order_id);
        parameter.put("app", "userClass");
        parameter.put("act", "cancelOrder");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Sends activity_member_id to act "cancelRegister" under app "activity".
     */
    public void cancelActivity(Activity context, String activity_member_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("activity_member_id", activity_member_id);
        parameter.put("app", "activity");
        parameter.put("act", "cancelRegister");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Fetches classroom details for an order under app "classroom", keyed by order_id.
     */
    public void orderClassroomInfo(Activity context, String order_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("order_id", order_id);
        parameter.put("app", "classroom");
        parameter.put("act", "orderClassroomInfo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Writes a user setting through act "userSet" with type fixed at "1"; value is passed through
     * unchanged, and no other setting type can be written from here.
     */
    public void newsSet(Activity context, String value, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("type", "1");
        parameter.put("value", value);
        parameter.put("app", "ucenter");
        parameter.put("act", "userSet");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Reads the user's settings (act "getUserSet") with only the stored credentials.
     */
    public void getSwicth(Activity context, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "getUserSet");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Fetches the stored user's third-party bindings; the ids used by unBindThreeAccount are
     * expected to come from this kind of result.
     */
    public void getBindInfo(Activity context, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "getBindInfo");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Binds a third-party account while logged in, under app "ucenter" with stored credentials,
     * unlike bindAccount's "default" app. third_type is already text here.
     */
    public void bindThreeAccount(Activity context, String third_type, String uuid, String third_token, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "bindAccount");
        parameter.put("third_type", third_type);
        parameter.put("uuid", uuid);
        parameter.put("third_token", third_token);
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Unbinds a third-party account identified only by third_id, with the stored user_id and
     * token.
     */
    public void unBindThreeAccount(Activity context, String third_id, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "ucenter");
        parameter.put("act", "unbindAccount");
        parameter.put("third_id", third_id);
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("user_id", UserInfo.userId);
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * The user_id argument is sent under "uid", so any user's attention list can be requested; the
     * stored token is sent, but no user_id key, 20 per page.
     */
    public void getAttentionList(Activity context, String user_id, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "fans");
        parameter.put("act", "getAttentionList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("uid", user_id);
        parameter.put("page", page);
        parameter.put("perpage", "20");
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

    /**
     * Same shape as getAttentionList with act "getFansList": the target user goes under "uid",
     * with only the token as credential.
     */
    public void getFansList(Activity context, String user_id, String page, OnRequestListener requestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("app", "fans");
        parameter.put("act", "getFansList");
        parameter.put("version", AppConfig.API_VERSION);
        parameter.put("uid", user_id);
        parameter.put("page", page);
        parameter.put("perpage", "20");
        parameter.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(parameter).toString()));
        BeanJsonResult.execute(context, request, url, requestListener);
    }

}
