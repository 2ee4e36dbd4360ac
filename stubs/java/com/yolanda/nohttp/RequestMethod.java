// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp): HTTP methods the app uses.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}
