/*
 * Receives a request's response text, a failure message, then completion.
 */
package com.selrirex.iart.nohttp;

public interface HttpCallBack<T> {
    void onSucceed(int what, String response);

    void onFailed(int what, String exception);
    void onFinish();
}
