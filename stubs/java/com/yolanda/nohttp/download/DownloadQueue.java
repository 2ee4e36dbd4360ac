// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.download): runs downloads on the worker pool.
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class DownloadQueue {
    private final Set<DownloadRequest> running = new HashSet<DownloadRequest>();
    private volatile boolean stopped;

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        if (stopped) return;
        request.prepare();
        synchronized (running) {
            running.add(request);
        }
        NoHttp.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    request.download(what, listener);
                } finally {
                    synchronized (running) {
                        running.remove(request);
                    }
                }
            }
        });
    }

    public void cancelAll() {
        synchronized (running) {
            for (DownloadRequest r : new ArrayList<DownloadRequest>(running)) r.cancel();
        }
    }

    public void stop() {
        stopped = true;
        cancelAll();
    }
}
