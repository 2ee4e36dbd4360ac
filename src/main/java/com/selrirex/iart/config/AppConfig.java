package com.selrirex.iart.config;

import android.os.Environment;

import java.io.File;

/**
 * API version, H5 template version, local folders and the second service address.
 */
public class AppConfig {
    public static final String API_VERSION = "2.0.0";
    public static final String HTML_LV = "1";
    public static final String APP_PATH_ROOT = Environment.getExternalStorageDirectory() + File.separator + "iart";
    public static final String CACHE_PATH = APP_PATH_ROOT + File.separator + "cache";
    public static final String DOWNLOAD_PATH = APP_PATH_ROOT + File.separator + "download";

    /**
     * The timetable and invitation services. A setting (system property iart.server.sp); by
     * default the same endpoint as Constants.SERVICE_LOCAL.
     */
    public static String getServerSpServices() {
        return System.getProperty("iart.server.sp", Constants.SERVICE_LOCAL);
    }
}
