// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.error): the URL is malformed.
package com.yolanda.nohttp.error;

public class URLError extends Exception {
    public URLError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
