/*
 * Builds, but does not show, an alert dialog with a title, a message and one positive button. The
 * button's null listener means a tap simply dismisses the dialog.
 */
package com.cj.datacollection.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * description: 只有一个确定按钮的提示框
 */
public final class AlertDialogs {

    public static AlertDialog create(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create();
    }
}
