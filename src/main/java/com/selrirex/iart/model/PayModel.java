/*
 * Sends three payment-related calls to the app server, each a POST of one APIDATA field. That
 * field holds JSON of app, act, version and the static UserInfo.userId and UserInfo.token, passed
 * through DesUtil.encode. Credentials are put unconditionally, so a logged-out user sends empty or
 * null values rather than omitting them. Results come back only through the given listener.
 */
package com.selrirex.iart.model;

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

public class PayModel {

    /**
     * 微信统一下单
     * @param activity
     * @param out_trade_no 订单编号
     * @param callback
     */
    public void wxpayUnifiedOrder(Activity activity,String out_trade_no,OnRequestListener callback) {
        // Asks the server to create a WeChat Pay order for the trade number out_trade_no. The
        // listener receives whatever the server returns.
        String url  = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("app", "other");
        params.put("act", "wxpayUnifiedOrder");
        params.put("version", AppConfig.API_VERSION);
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("out_trade_no", out_trade_no);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity,request,url,callback);
    }
    /**
     * 支付宝统一下单
     * @param activity
     * @param callback
     */
    public void alipayUnifiedOrder(Activity activity, OnRequestListener callback) {
        // Sends act getAPK with type "2" under app other. No order number or amount is passed,
        // only the user's id and token.
        String url  = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("app", "other");
        params.put("act", "getAPK");
        params.put("type", "2");
        params.put("version", AppConfig.API_VERSION);
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity,request,url,callback);
    }

    /**
     * 判断活动是否可支付
     * @param activity
     * @param activity_member_id
     * @param callback
     */
    public void isCanPayRegister(Activity activity,String activity_member_id,OnRequestListener callback) {
        // Checks with the server whether the registration identified by activity_member_id can be
        // paid. The activity argument is the Android screen, not the event.
        String url  = Constants.SERVICE_LOCAL;
        Request<String> request = NoHttp.createStringRequest(url,RequestMethod.POST);
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("app", "activity");
        params.put("act", "isCanPayRegister");
        params.put("version", AppConfig.API_VERSION);
        params.put("user_id", UserInfo.userId);
        params.put("token", UserInfo.token);
        params.put("activity_member_id", activity_member_id);
        request.add("APIDATA", DesUtil.encode(JSON.toJSON(params).toString()));
        BeanJsonResult.execute(activity,request,url,callback);
    }
}
