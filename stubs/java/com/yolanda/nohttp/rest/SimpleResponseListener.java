// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.rest): listener with empty callbacks; onFailed also in its detailed form.
package com.yolanda.nohttp.rest;

public class SimpleResponseListener<T> implements OnResponseListener<T> {
    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        onFailed(what, response.url(), response.getTag(), response.getException(), response.responseCode(), response.getNetworkMillis());
    }

    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
    }

    @Override
    public void onFinish(int what) {
    }
}
