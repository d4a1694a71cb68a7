package com.cj.datacollection.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cj.datacollection.moduel.CJApplication;

/**
 * String values kept in the app's SharedPreferences files, each file named by the caller.
 */
public class SpUtils {

    private static SharedPreferences file(String name) {
        return CJApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value, or "" when there is none.
     */
    public static String getString(String name, String key) {
        return file(name).getString(key, "");
    }

    public static void putString(String name, String key, String value) {
        file(name).edit().putString(key, value).apply();
    }

    /**
     * Clears the whole file.
     */
    public static void remove(String name) {
        file(name).edit().clear().apply();
    }
}
