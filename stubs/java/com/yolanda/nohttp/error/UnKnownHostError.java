// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.error): the host name did not resolve.
package com.yolanda.nohttp.error;

public class UnKnownHostError extends Exception {
    public UnKnownHostError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
