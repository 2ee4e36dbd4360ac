// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp): a file uploaded as a multipart part.
package com.yolanda.nohttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileBinary extends Binary {
    private final File file;

    public FileBinary(File file) {
        super(file.getName());
        this.file = file;
    }

    @Override
    public long getLength() throws IOException {
        if (!file.isFile()) throw new FileNotFoundException(file.getPath());
        return file.length();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        } finally {
            in.close();
        }
    }
}
