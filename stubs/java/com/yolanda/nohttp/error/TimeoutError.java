// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.error): connect or read timed out.
package com.yolanda.nohttp.error;

public class TimeoutError extends Exception {
    public TimeoutError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
