// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp): a file part of a multipart body.
package com.yolanda.nohttp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

public abstract class Binary {
    private final String fileName;

    protected Binary(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return type == null ? "application/octet-stream" : type;
    }

    public abstract long getLength() throws IOException;

    public abstract void writeTo(OutputStream out) throws IOException;
}
