// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.rest): request callbacks, called on the main thread.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
