// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp): common part of requests (URL, params, timeouts, cancel, the connection itself).
package com.yolanda.nohttp;

import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Keeps only URL, method, params, timeouts, tag and cancel state; the headers, cookies, cache
 * modes and priority that NoHttp requests support are absent.
 */
public abstract class BasicRequest {
    private static final byte[] CRLF = {'\r', '\n'};
    private final String url;
    private final RequestMethod method;
    private final List<String> keys = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private Object tag;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    protected BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    protected synchronized void addParam(String key, Object value) {
        keys.add(key);
        values.add(value == null ? "" : value);
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    public boolean isCanceled() {
        return canceled;
    }

    protected void reuse() {
        canceled = false;
    }

    /** Opens the connection, sends the params (query for GET, form or multipart body for POST) and returns it connected. */
    protected HttpURLConnection connect(String range) throws IOException {
        String target = url;
        boolean post = method == RequestMethod.POST;
        boolean multipart = false;
        synchronized (this) {
            for (Object v : values) multipart |= v instanceof Binary;
        }
        if (!post) {
            String query = formBody();
            if (query.length() > 0) {
                char last = target.charAt(target.length() - 1);
                target += (target.indexOf('?') < 0 ? "?" : last == '?' || last == '&' ? "" : "&") + query;
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
        connection = c;
        if (canceled) throw new IOException("canceled");
        c.setConnectTimeout(connectTimeout);
        c.setReadTimeout(readTimeout);
        c.setRequestMethod(method.name());
        if (range != null) c.setRequestProperty("Range", range);
        if (post) {
            c.setDoOutput(true);
            if (multipart) {
                writeMultipart(c);
            } else {
                byte[] body = formBody().getBytes("UTF-8");
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                c.setFixedLengthStreamingMode(body.length);
                OutputStream out = c.getOutputStream();
                out.write(body);
                out.close();
            }
        }
        c.getResponseCode();
        return c;
    }

    private synchronized String formBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (values.get(i) instanceof Binary) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(keys.get(i), "UTF-8")).append('=')
                    .append(URLEncoder.encode(values.get(i).toString(), "UTF-8"));
        }
        return sb.toString();
    }

    private void writeMultipart(HttpURLConnection c) throws IOException {
        String boundary = "----NoHttpBoundary" + Long.toHexString(new Random().nextLong());
        List<byte[]> heads = new ArrayList<byte[]>();
        List<Object> parts;
        long length;
        synchronized (this) {
            parts = new ArrayList<Object>(values);
            length = 0;
            for (int i = 0; i < keys.size(); i++) {
                Object v = parts.get(i);
                StringBuilder h = new StringBuilder("--").append(boundary)
                        .append("\r\nContent-Disposition: form-data; name=\"").append(keys.get(i)).append('"');
                if (v instanceof Binary) {
                    Binary b = (Binary) v;
                    h.append("; filename=\"").append(b.getFileName()).append("\"\r\nContent-Type: ").append(b.getMimeType());
                    length += b.getLength();
                } else {
                    h.append("\r\nContent-Type: text/plain; charset=utf-8");
                    parts.set(i, v.toString().getBytes("UTF-8"));
                    length += ((byte[]) parts.get(i)).length;
                }
                byte[] head = h.append("\r\n\r\n").toString().getBytes("UTF-8");
                heads.add(head);
                length += head.length + CRLF.length;
            }
        }
        byte[] tail = ("--" + boundary + "--\r\n").getBytes("UTF-8");
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setFixedLengthStreamingMode(length + tail.length);
        OutputStream out = c.getOutputStream();
        for (int i = 0; i < heads.size(); i++) {
            out.write(heads.get(i));
            Object v = parts.get(i);
            if (v instanceof Binary) ((Binary) v).writeTo(out);
            else out.write((byte[]) v);
            out.write(CRLF);
        }
        out.write(tail);
        out.close();
    }

    protected static byte[] readAll(HttpURLConnection c) throws IOException {
        java.io.InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) return out.toByteArray();
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    /** Maps a failure to the library's error types. */
    public static Exception toError(Throwable t) {
        if (t instanceof UnknownHostException) return new UnKnownHostError(t);
        if (t instanceof SocketTimeoutException) return new TimeoutError(t);
        if (t instanceof MalformedURLException) return new URLError(t);
        if (t instanceof IOException) return new NetworkError(t);
        if (t instanceof Exception) return (Exception) t;
        return new Exception(t);
    }
}
