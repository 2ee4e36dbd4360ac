package com.selrirex.iart.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats of the server's Unix times (seconds).
 */
public class DateUtil {

    /** "yyyy-MM-dd". */
    public static String getDay(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** A chat time: "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public static String getFormatDate(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time * 1000);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return format("yyyy-MM-dd HH:mm", time);
        }
        if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return format("MM-dd HH:mm", time);
        }
        return format("HH:mm", time);
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
