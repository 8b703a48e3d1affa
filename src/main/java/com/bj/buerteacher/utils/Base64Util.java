package com.bj.buerteacher.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Letters' titles and contents come Base64-encoded (UTF-8 text).
 */
public class Base64Util {

    public static String decode(String str) {
        return new String(Base64.decode(str, Base64.DEFAULT), Charset.forName("UTF-8"));
    }
}
