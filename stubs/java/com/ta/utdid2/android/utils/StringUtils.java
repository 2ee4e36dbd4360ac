// Stand-in for the utdid2 utility library (com.ta.utdid2.android.utils): string checks.
package com.ta.utdid2.android.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
