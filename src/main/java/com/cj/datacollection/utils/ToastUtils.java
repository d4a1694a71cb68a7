/*
 * Shows short toasts through the application context, so callers need no Activity. The error,
 * warning and success variants prepend a symbol and a space, then delegate to show(CharSequence).
 */
package com.cj.datacollection.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.cj.datacollection.moduel.CJApplication;

/**
 * Short toasts; errors, warnings and successes carry a mark in front of the message.
 */
public class ToastUtils {

    public static void show(CharSequence message) {
        Toast.makeText(CJApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int message) {
        // Resolves the string resource first, then reuses the text overload.
        show(CJApplication.getAppContext().getString(message));
    }

    public static void showError(CharSequence message) {
        show("✖ " + message);
    }

    public static void showWarning(CharSequence message) {
        show("⚠ " + message);
    }

    public static void showSuccess(CharSequence message) {
        show("✔ " + message);
    }
}
