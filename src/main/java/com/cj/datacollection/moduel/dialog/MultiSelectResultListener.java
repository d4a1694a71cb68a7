/*
 * Reports a dialog's dismissal, or its result as a map from Integer keys to selected values of
 * type T.
 */
package com.cj.datacollection.moduel.dialog;

import com.cj.datacollection.base.BaseDialog;

import java.util.HashMap;

public interface MultiSelectResultListener<T>
{
    void onDismiss(final BaseDialog dialog);
    
    void onResult(final BaseDialog dialog, final HashMap<Integer, T> selected);
}
