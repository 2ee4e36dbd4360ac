/*
 * Sends contact-related server calls: invites, following or unfollowing a user, and fetching
 * invitation text and details. Each method posts to AppConfig.getServerSpServices(). The "app" and
 * "act" parameters select the server operation. The logged-in user's static UserInfo.userId and
 * UserInfo.token and the API version are always included. The parameter map is turned into JSON
 * with fastjson, passed through DesUtil.encode, and sent as the single "APIDATA" field.
 * BeanJsonResult.execute then runs the request for the activity and delivers the result to the
 * listener. Because the identity comes from static fields, these calls need a signed-in user's
 * values to be set beforehand.
 */
package com.selrirex.iart.artcircle.model;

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

public class ContactModel {

    /**
     * Sends an invitation of the given type about the item type_id, using act "invite" under app
     * "other".
     */
    public void invite(Activity activity, String type, String type_id, OnRequestListener listener) {
        String url = AppConfig.getServerSpServices();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("app", "other");
        params.put("act", "invite");
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("type", type);
        params.put("type_id", type_id);
        params.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, listener);
    }

    /**
     * follow and unFollow differ only in act. Both send the target as follow_user_id under app
     * "userDynamicNew".
     */
    public void follow(Activity activity, String follow_user_id, OnRequestListener listener) {
        String url = AppConfig.getServerSpServices();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("app", "userDynamicNew");
        params.put("act", "follow");
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("follow_user_id", follow_user_id);
        params.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, listener);
    }

    public void unFollow(Activity activity, String follow_user_id, OnRequestListener listener) {
        String url = AppConfig.getServerSpServices();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("app", "userDynamicNew");
        params.put("act", "unFollow");
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("follow_user_id", follow_user_id);
        params.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, listener);
    }

    /**
     * Asks for invitation message content for the given type. This method sends no item id.
     */
    public void getInvitationMsg(Activity activity,String  type, OnRequestListener listener) {
        String url = AppConfig.getServerSpServices();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("app", "other");
        params.put("act", "getInvitationMsg");
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("type", type);
        params.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, listener);
    }

    /**
     * The ids array is sent as type_ids. fastjson turns it into a JSON array inside the encoded
     * payload.
     */
    public void getInvitationInfo(Activity activity,String  type,String [] ids, OnRequestListener listener) {
        String url = AppConfig.getServerSpServices();
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("app", "other");
        params.put("act", "getInvitationInfo");
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("type", type);
        params.put("type_ids", ids);
        params.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, listener);
    }



}
