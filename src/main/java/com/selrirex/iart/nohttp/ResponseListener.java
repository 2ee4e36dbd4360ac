/*
 * Adapts NoHttp's OnResponseListener<String> to an HttpCallBack. On success it passes the body
 * text through, and on failure it maps the exception type to a user-facing message. It forwards
 * finish, and onStart does nothing.
 */
package com.selrirex.iart.nohttp;

import android.content.Context;

import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

public class ResponseListener<T> implements OnResponseListener<String> {
    private Request<T> mRequest;
    private HttpCallBack<T> callBack;

    public ResponseListener(Request<T> request, Context context,
                            HttpCallBack<T> callBack, boolean isCanCancel) {
        mRequest = request;
        this.callBack = callBack;
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (callBack != null) {
            callBack.onSucceed(what, response.get());
        }
    }

    /**
     * Checks run in order from network, timeout, unknown host and URL to missing cache. Any other
     * exception, including a null one, gets the generic unknown-error text.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        String error;
        Exception exception = response.getException();
        if (exception instanceof NetworkError) {// 网络不好
            error = "请检查网络";
        } else if (exception instanceof TimeoutError) {// 请求超时
            error = "请求超时，网络不好或者服务器不稳定";
        } else if (exception instanceof UnKnownHostError) {// 找不到服务器
            error = "未发现指定服务器";
        } else if (exception instanceof URLError) {// URL是错的
            error = "URL错误";
        } else if (exception instanceof NotFoundCacheError) {

            error = "没有发现缓存";
        } else {
            error = "未知错误";
        }
        // The callback receives only the mapped message, never the exception itself.
        if (callBack != null) {
            callBack.onFailed(what, error);
        }
    }

    /**
     * callBack must be non-null here; unlike the two methods above, this one has no null check.
     */
    @Override
    public void onFinish(int what) {
        callBack.onFinish();
    }
}
