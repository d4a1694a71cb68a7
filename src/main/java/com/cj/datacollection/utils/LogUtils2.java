/*
 * Writes info and debug lines to the Android log under one tag. String.valueOf turns a null
 * message into the text "null".
 */
package com.cj.datacollection.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtils2 {

    private static final String TAG = "CJDATA";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
