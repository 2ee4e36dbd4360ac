// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.error): the network failed (connection refused/reset, other I/O error).
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {
    public NetworkError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
