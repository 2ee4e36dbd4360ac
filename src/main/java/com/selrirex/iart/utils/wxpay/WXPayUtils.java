/*
 * Starts a WeChat payment from prepay data. The constructor creates the WeChat API handle without
 * an app id. weixinPay copies the signed order fields into a PayReq, registers the app id carried
 * in that data, then sends the request to the WeChat app.
 */
package com.selrirex.iart.utils.wxpay;

import android.app.Activity;

import com.selrirex.iart.model.bean.WXPrepayResponseBean;
import com.selrirex.iart.model.info.WXPayInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信支付
 */
public class WXPayUtils {

    public Map<String,String> resultunifiedorder;
    PayReq req;
    IWXAPI msgApi;
    public WXPrepayResponseBean responseBean;
	private String orderNum;
	private String price;
	private String orderName;
	private String orderInfo;

    private Activity mActivity;
    private OnPaySuccess onPaySuccess;

 
    public WXPayUtils(Activity context) {
        mActivity = context;
        msgApi = WXAPIFactory.createWXAPI(context, null);
    }

    public interface OnPaySuccess {
        void onPaySuccess();
    }


    public void weixinPay(WXPayInfo bean) {

        req = new PayReq();

        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.packageValue = bean.getWxPackage();
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;

        // The app id is registered from the payment data right before sending, since the handle
        // was created without one.
        msgApi.registerApp(req.appId);
        msgApi.sendReq(req);
    }
}
