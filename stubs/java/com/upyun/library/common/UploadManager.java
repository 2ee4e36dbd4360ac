// Stand-in for the UpYun upload SDK (com.upyun.library.common): the cloud service is not rebuilt; blockUpload POSTs the file
// (multipart, with the params and their signature) to the server stand-in's upload endpoint, on the NoHttp worker pool
// (so NoHttp.awaitIdle covers it), and answers on the main thread with the server's JSON reply.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.SignatureListener;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

public class UploadManager {
    /** Upload endpoint; when null: system property iart.upload.url, else iart.server + "upload", else http://127.0.0.1:8080/upload. */
    public static String uploadUrl;
    private static UploadManager sInstance;

    public static synchronized UploadManager getInstance() {
        if (sInstance == null) sInstance = new UploadManager();
        return sInstance;
    }

    private static String endpoint() {
        if (uploadUrl != null) return uploadUrl;
        String url = System.getProperty("iart.upload.url");
        if (url != null) return url;
        String server = System.getProperty("iart.server");
        return server != null ? server + (server.endsWith("/") ? "" : "/") + "upload" : "http://127.0.0.1:8080/upload";
    }

    public void blockUpload(final File file, final Map<String, Object> params, final SignatureListener signatureListener,
                            final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        // Sends the whole file in one multipart POST rather than the library's block-by-block
        // upload.
        NoHttp.submit(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                String result;
                try {
                    Map<String, String> fields = new TreeMap<String, String>();
                    for (Map.Entry<String, Object> e : params.entrySet()) fields.put(e.getKey(), String.valueOf(e.getValue()));
                    StringBuilder raw = new StringBuilder();
                    for (Map.Entry<String, String> e : fields.entrySet())
                        raw.append(raw.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
                    if (signatureListener != null) fields.put("signature", signatureListener.getSignature(raw.toString()));
                    HttpURLConnection c = post(file, fields, progressListener);
                    int code = c.getResponseCode();
                    InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
                        in.close();
                    }
                    c.disconnect();
                    ok = code >= 200 && code < 300;
                    result = body.size() > 0 ? body.toString("UTF-8") : "{}";
                } catch (Exception e) {
                    result = "{\"message\":" + JSONObject.quote(String.valueOf(e)) + "}";
                }
                final boolean success = ok;
                final String reply = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (completeListener != null) completeListener.onComplete(success, reply);
                    }
                });
            }
        });
    }

    private HttpURLConnection post(File file, Map<String, String> fields, final UpProgressListener progressListener) throws Exception {
        String boundary = "----UpYunBoundary" + System.nanoTime();
        StringBuilder head = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(e.getKey())
                    .append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
        }
        head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                .append(file.getName()).append("\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        byte[] headBytes = head.toString().getBytes("UTF-8");
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
        final long total = headBytes.length + file.length() + tail.length;
        HttpURLConnection c = (HttpURLConnection) new URL(endpoint()).openConnection();
        c.setConnectTimeout(15000);
        c.setReadTimeout(60000);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setFixedLengthStreamingMode(total);
        OutputStream out = c.getOutputStream();
        out.write(headBytes);
        long written = headBytes.length;
        long reported = 0;
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                written += n;
                if (written - reported >= 64 * 1024) {
                    reported = written;
                    progress(progressListener, written, total);
                }
            }
        } finally {
            in.close();
        }
        out.write(tail);
        out.close();
        progress(progressListener, total, total);
        return c;
    }

    private void progress(final UpProgressListener listener, final long done, final long total) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestProgress(done, total);
            }
        });
    }
}
