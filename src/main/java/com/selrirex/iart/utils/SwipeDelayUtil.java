/*
 * Records a close timestamp and returns the milliseconds elapsed since it, for comparison with
 * TIME_INTERVAL.
 */
package com.selrirex.iart.utils;

public class SwipeDelayUtil {
    public static final int TIME_INTERVAL = 300;
    public static long close_millis;

    public static void setCurrentTime(){
        close_millis = System.currentTimeMillis();
    }

    public static long compareTime(){
       return System.currentTimeMillis() - close_millis;
    }
}
