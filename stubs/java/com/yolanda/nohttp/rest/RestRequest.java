// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.rest): base for app-defined requests.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

public abstract class RestRequest<T> extends Request<T> {

    public RestRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }
}
