// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp.download): a file download into folder/name, resumable with Range.
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DownloadRequest extends BasicRequest {
    private final String folder;
    private final String fileName;
    private final boolean range;
    private final boolean deleteOld;

    public DownloadRequest(String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        super(url, RequestMethod.GET);
        this.folder = fileFolder;
        this.fileName = fileName;
        this.range = isRange;
        this.deleteOld = isDeleteOld;
    }

    void prepare() {
        reuse();
    }

    void download(final int what, final DownloadListener listener) {
        try {
            File dir = new File(folder);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            final File target = new File(dir, fileName);
            if (target.exists()) {
                if (!deleteOld) {
                    finish(what, listener, target);
                    return;
                }
                target.delete();
            }
            File temp = new File(dir, fileName + ".nohttp");
            long have = range && temp.isFile() ? temp.length() : 0;
            HttpURLConnection c = connect(have > 0 ? "bytes=" + have + "-" : null);
            try {
                int code = c.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " for " + url());
                if (code != 206) have = 0;
                final Headers headers = new Headers(c.getHeaderFields(), code);
                final long rangeSize = have;
                long length = headers.getContentLength();
                final long all = length < 0 ? 0 : rangeSize + length;
                NoHttp.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what, rangeSize > 0, rangeSize, headers, all);
                    }
                });
                InputStream in = c.getInputStream();
                OutputStream out = new FileOutputStream(temp, rangeSize > 0);
                long done = rangeSize;
                int last = -1;
                try {
                    byte[] buf = new byte[8192];
                    for (int n; !isCanceled() && (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = all > 0 ? (int) (done * 100 / all) : 0;
                        if (percent != last) {
                            last = percent;
                            progress(what, listener, percent, all);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (isCanceled()) throw new IOException("canceled");
                if (last != 100) progress(what, listener, 100, all);
                if (!temp.renameTo(target)) throw new IOException("cannot write " + target);
                finish(what, listener, target);
            } finally {
                c.disconnect();
            }
        } catch (final Exception e) {
            NoHttp.post(new Runnable() {
                @Override
                public void run() {
                    if (isCanceled()) listener.onCancel(what);
                    else listener.onDownloadError(what, toError(e));
                }
            });
        }
    }

    private static void progress(final int what, final DownloadListener listener, final int percent, final long all) {
        NoHttp.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(what, percent, all);
            }
        });
    }

    private static void finish(final int what, final DownloadListener listener, final File file) {
        NoHttp.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(what, file.getAbsolutePath());
            }
        });
    }
}
