/*
 * Static helpers that attach a MultiClickListener to views.
 */
package com.cj.datacollection.helper;

import android.view.View;

public final class ViewClickBinder {

    public static void bindClickListeners(MultiClickListener listener, View... targets) {
        for (View target : targets) {
            // The same listener instance goes on every target and replaces any click listener
            // those views already had.
            target.setOnClickListener(listener);
        }
    }

    // Default click handling does nothing
    public static void bindClickListener(MultiClickListener listener, View target) {
    }
}
