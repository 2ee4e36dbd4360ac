/*
 * Loads a page of related users by posting act "getRelatedUserList" under app "other".
 */
package com.selrirex.iart.artcircle.model;

import android.app.Activity;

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

public class NoticeModelImp implements NoticeModel {


    @Override
    public void getNoticeList(Activity activity, String message, OnRequestListener listener) {
        // This request goes to Constants.SERVICE_LOCAL rather than
        // AppConfig.getServerSpServices().
        String url = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        Map<String, String> map = new HashMap<>();
        map.put("app", "other");
        map.put("act", "getRelatedUserList");
        map.put("version", AppConfig.API_VERSION);
        map.put("user_id", UserInfo.userId);
        map.put("token", UserInfo.token);
        // The message argument is sent as the page value. The map, with the static user id and
        // token, is encoded into APIDATA like the other model calls.
        map.put("page",message);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(map).toString()));
        BeanJsonResult.execute(activity, request, url, listener);
    }
}
