/*
 * Builds NoHttp requests whose bodies are parsed with fastjson into a caller-given class. It also
 * offers three static helpers that queue a request through CallServer.getRequestInstance() and
 * turn the plain-text HttpCallBack results into listener calls. In every helper, each callback
 * first checks context.isFinishing() and does nothing once the Activity is closing. execute runs
 * the body through DesUtil.decodeValue before parsing. When the server code is "300001", it clears
 * the static UserInfo.userId and UserInfo.token. executeNoEncode parses plain JSON into
 * BaseResponseBean, and executeInitLoadNoEncode parses plain JSON into UploadInfo for an
 * OnRequestQpListener.
 */
package com.selrirex.iart.nohttp;

import android.app.Activity;
import android.text.TextUtils;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.artcircle.model.UploadInfo;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.utils.DesUtil;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RestRequest;
import com.yolanda.nohttp.rest.StringRequest;

public class BeanJsonResult<T> extends RestRequest<T> {

    /**
     * Target type for the fastjson parse, and the type instantiated reflectively when that parse
     * throws.
     */
    private Class<T> clazz;


    public BeanJsonResult(String url, RequestMethod requestMethod, Class<T> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    /**
     * Uses GET as the request method.
     */
    public BeanJsonResult(String url, Class<T> clazz) {
        this(url, RequestMethod.GET, clazz);
    }

    @Override
    public T parseResponse(Headers responseHeaders, byte[] responseBody) throws Throwable {

        // Turns the raw bytes into a String using the response headers before any JSON parsing.
        String res = StringRequest.parseResponseString(responseHeaders, responseBody);
        T t;
        // If fastjson throws, the result falls back to a fresh instance from the no-arg
        // constructor, so callers get an empty object instead of an error. Only when that
        // constructor also fails is null returned.
        try {
            t = JSON.parseObject(res, clazz);
        } catch (Exception e) {
            Logger.e(e);
            try {
                t = (T) clazz.newInstance();
            } catch (Exception e1) {
                e1.printStackTrace();
                t = null;
            }
        }
        return t;
    }

    /**
     * The body is passed through DesUtil.decodeValue before it is parsed into BaseResponseBean. An
     * empty body, or any exception from decoding, parsing or the listener's own requestSuccess (it
     * runs inside the same try), ends in requestFailed.
     */
    public static void execute(final Activity context,
                               Request request, String url, final OnRequestListener requestListener) {
        CallServer.getRequestInstance().add(context, request, new HttpCallBack<String>() {
            @Override
            public void onSucceed(int what, String response) {
                // Once the Activity is finishing, success, failure and finish are all dropped. A
                // listener may then receive no call at all.
                if (!context.isFinishing()) {
                    Logger.d("返回原始数据:" + response);
                    if (!StringUtils.isEmpty(response)) {
                        try {
                            BaseResponseBean bean = BaseResponseBean.parseObj(DesUtil.decodeValue(response), BaseResponseBean.class);
                            // The code is checked for emptiness first so equals is never called on
                            // null. On "300001" the session fields are cleared, and neither
                            // requestSuccess nor requestFailed runs; only requestFinish follows.
                            if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().equals("300001")) {
                                UserInfo.userId = "";
                                UserInfo.token = "";
                            } else {
                                Logger.d(bean.toString());
                                requestListener.requestSuccess(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestListener.requestFailed("获取数据失败");
                        }
                    } else {
                        requestListener.requestFailed("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, String exception) {
                if (!context.isFinishing()) {
                    requestListener.requestFailed(exception);
                }
            }

            @Override
            public void onFinish() {
                if (!context.isFinishing()) {
                    requestListener.requestFinish();
                }
            }
        }, 0, false);
    }

    /**
     * Parses plain JSON with no decoding and no check of the server code. Parse errors and empty
     * bodies show a toast here rather than calling requestFailed, so requestFailed comes only from
     * the transport failure path.
     */
    public static void executeNoEncode(final Activity context,
                                       Request request, String url, final OnRequestListener requestListener) {
        CallServer.getRequestInstance().add(context, request, new HttpCallBack<String>() {
            @Override
            public void onSucceed(int what, String response) {
                if (!context.isFinishing()) {
                    if (!StringUtils.isEmpty(response)) {
                        Logger.d("返回原始数据:" + response);
                        try {
                            BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
                            requestListener.requestSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            com.selrirex.iart.utils.T.showShort(context, "获取数据失败");
                        }
                    } else {
                        com.selrirex.iart.utils.T.showShort(context, "获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, String exception) {
                if (!context.isFinishing()) {
                    requestListener.requestFailed(exception);
                }
            }

            @Override
            public void onFinish() {
                if (!context.isFinishing()) {
                    requestListener.requestFinish();
                }
            }
        }, 0, false);
    }
    /**
     * Same flow as executeNoEncode, but the result is UploadInfo for an OnRequestQpListener. Parse
     * failure and an empty body get different toast texts.
     */
    public static void executeInitLoadNoEncode(final Activity context,
                               Request request, String url, final OnRequestQpListener requestListener) {
        CallServer.getRequestInstance().add(context, request, new HttpCallBack<String>() {
            @Override
            public void onSucceed(int what, String response) {
                if (!context.isFinishing()) {
                    if (!StringUtils.isEmpty(response)) {
                        Logger.d("返回原始数据:" + response);
                        try {
                            UploadInfo info = JSON.parseObject(response, UploadInfo.class);
                            requestListener.requestSuccess(info);
                        } catch (Exception e) {
                            e.printStackTrace();
                            com.selrirex.iart.utils.T.showShort(context, "数据解析失败");
                        }
                    } else {
                        com.selrirex.iart.utils.T.showShort(context, "没有获取到数据");
                    }
                }
            }

            @Override
            public void onFailed(int what, String exception) {
                if (!context.isFinishing()) {
                    requestListener.requestFailed(exception);
                }
            }

            @Override
            public void onFinish() {
                if (!context.isFinishing()) {
                    requestListener.requestFinish();
                }
            }
        }, 0, false);
    }
}
