package com.bj.buerteacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Sign-in leaves the account here: uId (the teacher's phone number),
 * UserName, SchoolID, SchoolName, SchoolIMG, AccountType and pingbiShow.
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "buerteacher";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
