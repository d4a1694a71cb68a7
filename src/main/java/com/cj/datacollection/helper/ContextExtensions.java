/*
 * Static helpers that look up strings and system services through the Context that a ContextHost
 * returns. ContextCompat returns null when the service class is unknown.
 */
package com.cj.datacollection.helper;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public final class ContextExtensions {

    public static String getStringFrom(ContextHost target, @StringRes int resId) {
        return target.getContext().getString(resId);
    }

    public static <S> S getSystemServiceFrom(ContextHost target, Class<S> serviceClass) {
        return ContextCompat.getSystemService(target.getContext(), serviceClass);
    }
}
