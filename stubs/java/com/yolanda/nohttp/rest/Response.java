// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.rest): result of a request (parsed body or exception).
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;

public class Response<T> {
    private final Request<T> request;
    private final T result;
    private final Headers headers;
    private final Exception exception;
    private final long networkMillis;

    Response(Request<T> request, T result, Headers headers, Exception exception, long networkMillis) {
        this.request = request;
        this.result = result;
        this.headers = headers;
        this.exception = exception;
        this.networkMillis = networkMillis;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSucceed() {
        return exception == null;
    }

    public Headers getHeaders() {
        return headers;
    }

    public int responseCode() {
        return headers == null ? -1 : headers.getResponseCode();
    }

    public String url() {
        return request.url();
    }

    public Object getTag() {
        return request.getTag();
    }

    public long getNetworkMillis() {
        return networkMillis;
    }

    @Override
    public String toString() {
        return exception == null ? String.valueOf(result) : String.valueOf(exception);
    }
}
