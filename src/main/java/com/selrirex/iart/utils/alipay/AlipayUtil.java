package com.selrirex.iart.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Alipay payment. No Alipay client is part of this build (payment stand-in), so a payment never
 * completes: a worker reports it unpaid, as cancelled ("6001"), to the caller's Handler with
 * what = 1 and the raw result string as obj.
 */
public class AlipayUtil {
    public static final int SDK_PAY_FLAG = 1;
    private final Handler handler;

    public AlipayUtil(Activity activity, Handler handler, String key) {
        this.handler = handler;
    }

    public void pay(String subject, String body, String price, String outTradeNo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage(SDK_PAY_FLAG, "resultStatus={6001};memo={支付未完成};result={}");
                handler.sendMessage(msg);
            }
        }).start();
    }
}
