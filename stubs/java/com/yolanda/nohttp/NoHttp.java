// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp): factory of requests/queues; requests run on a worker pool, callbacks on the main Looper.
package com.yolanda.nohttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.download.DownloadRequest;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NoHttp {
    private static final Object LOCK = new Object();
    private static int sPending;
    private static Context sContext;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NoHttp-worker");
            t.setDaemon(true);
            return t;
        }
    });

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        if (CookieHandler.getDefault() == null) CookieHandler.setDefault(new CookieManager());
    }

    public static Context getContext() {
        return sContext;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue();
    }

    public static DownloadRequest createDownloadRequest(String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, fileFolder, fileName, isRange, isDeleteOld);
    }

    /** Runs a queued task on the worker pool. */
    public static void submit(final Runnable task) {
        synchronized (LOCK) {
            sPending++;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    synchronized (LOCK) {
                        sPending--;
                        LOCK.notifyAll();
                    }
                }
            }
        });
    }

    /** Posts a callback to the main Looper. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /**
     * For the tests (Robolectric, paused main Looper): waits up to ms until every queued request and
     * download has finished on the worker, so all its callbacks are posted to the main Looper.
     * Returns false on timeout.
     */
    public static boolean awaitIdle(long ms) throws InterruptedException {
        long deadline = System.currentTimeMillis() + ms;
        synchronized (LOCK) {
            while (sPending > 0) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) return false;
                LOCK.wait(left);
            }
        }
        return true;
    }
}
