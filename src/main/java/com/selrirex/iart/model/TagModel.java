/*
 * Makes small read requests to the app server: the dynamic tag list, version and update info, the
 * unread count, the config list and a paged teacher tag list. Each method builds a map with app,
 * act and version, adds user_id and token where the call uses them, and serializes the map to
 * JSON. That JSON passes through DesUtil.encode as the single APIDATA field and is posted to
 * Constants.SERVICE_LOCAL via BeanJsonResult. getTagList is the one method marked as an override
 * of TagModelImpl.
 */
package com.selrirex.iart.model;

import android.app.Activity;
import android.text.TextUtils;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.impl.TagModelImpl;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.AppUtils;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

public class TagModel implements TagModelImpl {

    /**
     * The tag list needs no login: only app, act and version are sent.
     */
    @Override
    public void getTagList(Activity activity, OnRequestListener onRequestListener) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app", "dynamicTag");
        params.put("act", "getDynamicTagList");
        params.put("version", AppConfig.API_VERSION);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, onRequestListener);

    }
    /**
     * Sends device "2" and, as cur_version, the installed version name from
     * AppUtils.getVersionName(). No user credentials are included.
     */
    public void getVersionInfo(Activity activity, OnRequestListener ok) {
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app", "other");
        params.put("act", "getVersionInfo");
        params.put("device", "2");
        params.put("version", AppConfig.API_VERSION);
        params.put("cur_version", AppUtils.getVersionName());
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity, request, url, ok);
    }

    /**
     * Fetches the unread count for the current user. user_id and token are put even when no one is
     * logged in.
     */
    public void getNoReadNum(Activity activity,OnRequestListener onRequestListener){
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app","userDynamicNew");
        params.put("act","getNoReadNum");
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("version", AppConfig.API_VERSION);

        request.add("APIDATA",  DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity,request,url,onRequestListener);
    }

    /**
     * 得到版本信息
     * @param activity
     * @param onRequestListener
     */
    public void getUpdateVersion(Activity activity,OnRequestListener onRequestListener) {
        // Like getVersionInfo it sends device "2", but it calls getUpdateVersion, includes the
        // user's id and token, and sends no cur_version.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app","other");
        params.put("act","getUpdateVersion");
        params.put("user_id",UserInfo.userId);
        params.put("token",UserInfo.token);
        params.put("device","2");
        params.put("version",AppConfig.API_VERSION);
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity,request,url,onRequestListener);
    }
    /**
     * 配置项列表
     * @param onRequestListener
     */
    public void getConfList(Activity activity,OnRequestListener onRequestListener) {
        // Requests the config list using only app, act and version, so no user fields are sent.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app","ucenter");
        params.put("act","getConfList");
        params.put("version",AppConfig.API_VERSION);
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity,request,url,onRequestListener);
    }

    /**
     * 标签老师列表
     * @param activity
     * @param pagenum
     * @param onRequestListener
     */
    public void getTeacherList(Activity activity,String pagenum,OnRequestListener onRequestListener) {
        // Page size is fixed at 20. pagenum is passed on exactly as the caller gives it, so the
        // caller keeps track of which page comes next.
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        Map<String,String> params = new HashMap<>();
        params.put("app","userTag");
        params.put("act","getUserTagList");
        params.put("version",AppConfig.API_VERSION);
        params.put("page",pagenum);
        params.put("perpage","20");
        // Credentials are added only when a user id is set, so the list can also be fetched
        // without a login.
        if (!TextUtils.isEmpty(UserInfo.userId)){
            params.put("user_id",UserInfo.userId);
            params.put("token",UserInfo.token);
        }
        request.add("APIDATA",DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity,request,url,onRequestListener);
    }
}
