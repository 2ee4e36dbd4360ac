package com.selrirex.iart.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding, EXIF rotation, scaling and saving of pictures before upload.
 */
public class BitmapTool {

    /** Decodes the file, subsampled by a power of two while both edges stay at least size. */
    public static Bitmap decodeBitmap(int size, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (size > 0) {
            while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The clockwise rotation the EXIF orientation of the file asks for: 0, 90, 180 or 270. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Rotates by degree and scales down so the shorter edge is at most size; returns the bitmap
     * itself when nothing changes.
     */
    public static Bitmap rotateScaleBitmap(int degree, int size, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int shorter = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float scale = size > 0 && shorter > size ? (float) size / shorter : 1f;
        if (degree % 360 == 0 && scale == 1f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes the bitmap as JPEG (quality 90), creating the parent directory. */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
