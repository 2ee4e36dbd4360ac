// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.error): no cached response (never raised: this stand-in keeps no cache).
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {
    public NotFoundCacheError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
