package com.selrirex.iart.nohttp;

import android.app.Activity;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * The app's one request queue and one download queue.
 */
public class CallServer {
    private static CallServer callServer;
    private static DownloadQueue downloadQueue;
    private final RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public synchronized static CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    public synchronized static DownloadQueue getDownloadInstance() {
        if (downloadQueue == null) {
            downloadQueue = NoHttp.newDownloadQueue();
        }
        return downloadQueue;
    }

    /**
     * Queues the request; the callback gets the body text, or a readable failure, then onFinish.
     */
    public <T> void add(Activity activity, Request<T> request, HttpCallBack<T> callBack, int what, boolean canCancel) {
        requestQueue.add(what, (Request) request, new ResponseListener<T>(request, activity, callBack, canCancel));
    }
}
