/*
 * Contract for posting and clearing main-thread tasks.
 */
package com.cj.datacollection.helper;

import android.os.Handler;
import android.os.Looper;

public interface HandlerHost {

    /**
     * An interface field is implicitly static and final, so all implementers share this one
     * main-looper handler.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    boolean post(Runnable task);

    boolean postDelayed(Runnable task, long delayMillis);

    boolean postAtTime(Runnable task, long uptimeMillis);

    void clearPendingTasks();
}
