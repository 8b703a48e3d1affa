package com.bj.buerteacher.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Drops the first and the last character, e.g. ["a","b"] gives "a","b".
     */
    public static String trimFirstAndLastChar(String str) {
        return str.substring(1, str.length() - 1);
    }
}
