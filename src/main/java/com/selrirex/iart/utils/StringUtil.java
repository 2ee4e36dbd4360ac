package com.selrirex.iart.utils;

import java.nio.charset.Charset;

/**
 * Initials used as sort keys.
 */
public class StringUtil {
    /** GB2312 level-1 hanzi are ordered by pinyin; each initial starts at one of these codes. */
    private static final int[] GB_START = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    /**
     * The initial of each character, upper case: "张三" gives "ZS", "Tom" gives "TOM"; a character
     * with no initial gives '#'.
     */
    public static String getFirstSpell(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            sb.append(initial(s.charAt(i)));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        if (c < 0x80) {
            return '#';
        }
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length != 2) {
            return '#';
        }
        int code = ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= GB_START[i] && code < GB_START[i + 1]) {
                return INITIALS[i];
            }
        }
        return '#';
    }
}
