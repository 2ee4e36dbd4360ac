package com.selrirex.iart.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File sizes, cache clearing and modification times.
 */
public class FileUtil {

    /** Size in bytes of a file, or of everything under a directory; 0 when absent. */
    public static long getFileAllSize(String path) {
        return path == null ? 0 : size(new File(path));
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /** Deletes everything under the directory (the directory itself stays). */
    public static boolean delAllFile(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= delete(child);
            }
        }
        return ok;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Last modification time as "yyyy-MM-dd HH:mm"; empty when the file does not exist. */
    public static String getModifiedTime(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified()));
    }
}
