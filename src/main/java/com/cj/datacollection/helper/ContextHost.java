/*
 * Contract for objects that supply a Context, resolve string resources and look up system services
 * by class.
 */
package com.cj.datacollection.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public interface ContextHost {

    Context getContext();

    String getString(@StringRes int resId);

    <S> S getService(@NonNull Class<S> serviceClass);
}
