// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp): bytes in memory uploaded as a multipart file part.
package com.yolanda.nohttp;

import java.io.IOException;
import java.io.OutputStream;

public class ByteArrayBinary extends Binary {
    private final byte[] bytes;

    public ByteArrayBinary(byte[] bytes, String fileName) {
        super(fileName);
        this.bytes = bytes;
    }

    @Override
    public long getLength() {
        return bytes.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
    }
}
