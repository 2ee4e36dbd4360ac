package com.selrirex.iart.utils;

import java.util.regex.Pattern;

/**
 * Input checks of the forms.
 */
public class RegexUtils {
    /** A person's name: Chinese or Latin letters, with the middle dot or spaces between parts. */
    private static final Pattern STRING = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z]+([·•. ][\\u4e00-\\u9fa5a-zA-Z]+)*$");
    /** A name or title without special characters. */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9·• ]{1,30}$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern POSTCODE = Pattern.compile("^[1-9]\\d{5}$");
    private static final Pattern ADDRESS = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9 ()（）#＃,，.。·\\-－_/、]{2,100}$");

    public static boolean checkString(String s) {
        return matches(STRING, s);
    }

    public static boolean checkName(String s) {
        return matches(NAME, s) && s.trim().length() > 0;
    }

    public static boolean checkPhone(String s) {
        return matches(PHONE, s);
    }

    public static boolean checkPostcode(String s) {
        return matches(POSTCODE, s);
    }

    public static boolean checkAddress(String s) {
        return matches(ADDRESS, s);
    }

    private static boolean matches(Pattern p, String s) {
        return s != null && p.matcher(s).matches();
    }
}
