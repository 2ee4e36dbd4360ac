package com.selrirex.iart.config;

/**
 * Server address and the state that screens share (chosen city, location, pay app id).
 */
public class Constants {
    /**
     * The API endpoint. It is a setting: the system property iart.server, by default the server
     * stand-in on this machine.
     */
    public static String SERVICE_LOCAL = System.getProperty("iart.server", "http://127.0.0.1:8080/");
    /** 822 is the default city; the home page treats it specially. */
    public static String city_id = "822";
    public static String provice_id = "11";
    public static String lat = "";
    public static String lng = "";
    public static String city_lat = "";
    public static String city_lng = "";
    public static boolean isChangeCity = false;
    /** WeChat pay app id, taken from the pay order answer. */
    public static String APP_ID = "";
}
