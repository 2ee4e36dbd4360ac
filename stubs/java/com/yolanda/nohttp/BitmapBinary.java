// Stand-in for the NoHttp HTTP client library (com.yolanda.nohttp): a Bitmap uploaded as JPEG (PNG if the name ends in .png).
package com.yolanda.nohttp;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapBinary extends Binary {
    private final Bitmap bitmap;
    private byte[] bytes;

    public BitmapBinary(Bitmap bitmap, String fileName) {
        super(fileName);
        this.bitmap = bitmap;
    }

    private synchronized byte[] bytes() {
        if (bytes == null) {
            boolean png = getFileName() != null && getFileName().toLowerCase().endsWith(".png");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            bytes = out.toByteArray();
        }
        return bytes;
    }

    @Override
    public long getLength() {
        return bytes().length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes());
    }
}
