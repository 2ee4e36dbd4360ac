// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.rest): a request whose response body is parsed into T.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.io.IOException;
import java.net.HttpURLConnection;

public abstract class Request<T> extends BasicRequest {

    public Request(String url, RequestMethod method) {
        super(url, method);
    }

    public void add(String key, String value) {
        addParam(key, value);
    }

    public void add(String key, int value) {
        addParam(key, String.valueOf(value));
    }

    public void add(String key, Binary binary) {
        addParam(key, binary);
    }

    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Throwable;

    HttpURLConnection open() throws IOException {
        return connect(null);
    }

    static byte[] body(HttpURLConnection c) throws IOException {
        return readAll(c);
    }
}
