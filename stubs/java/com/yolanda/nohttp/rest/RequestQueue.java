// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.rest): runs requests on the worker pool, answers on the main thread.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class RequestQueue {
    private final Set<Request<?>> running = new HashSet<Request<?>>();
    private volatile boolean stopped;

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (stopped) return;
        synchronized (running) {
            running.add(request);
        }
        NoHttp.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    execute(what, request, listener);
                } finally {
                    synchronized (running) {
                        running.remove(request);
                    }
                }
            }
        });
    }

    private <T> void execute(final int what, Request<T> request, final OnResponseListener<T> listener) {
        if (request.isCanceled()) return;
        NoHttp.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        long start = System.currentTimeMillis();
        T result = null;
        Headers headers = null;
        Exception exception = null;
        try {
            HttpURLConnection c = request.open();
            try {
                headers = new Headers(c.getHeaderFields(), c.getResponseCode());
                byte[] body = Request.body(c);
                Logger.d(request.getRequestMethod() + " " + request.url() + " -> " + headers.getResponseCode());
                result = request.parseResponse(headers, body);
            } finally {
                c.disconnect();
            }
        } catch (Throwable t) {
            Logger.e(t);
            exception = BasicRequest.toError(t);
        }
        final boolean canceled = request.isCanceled();
        final Response<T> response = new Response<T>(request, result, headers, exception, System.currentTimeMillis() - start);
        NoHttp.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    if (response.isSucceed()) listener.onSucceed(what, response);
                    else listener.onFailed(what, response);
                }
                listener.onFinish(what);
            }
        });
    }

    public void cancelAll() {
        synchronized (running) {
            for (Request<?> r : new ArrayList<Request<?>>(running)) r.cancel();
        }
    }

    public void stop() {
        stopped = true;
        cancelAll();
    }
}
