/*
 * Static helpers for posting tasks to the shared main-thread handler. The delayed variants end in
 * postAtTime, which uses the target itself as the token, so removeAllCallbacks(target) cancels
 * everything posted that way.
 */
package com.cj.datacollection.helper;

import android.os.SystemClock;

public final class HandlerExtensions {

    public static boolean postOnMainThread(HandlerHost target, Runnable task) {
        return target.postDelayed(task, 0L);
    }

    public static boolean postDelayedFromNow(HandlerHost target, Runnable task, long delayMillis) {
        // A negative delay is clamped to zero, so the task is scheduled for now rather than in the
        // past.
        if (delayMillis < 0L) {
            delayMillis = 0L;
        }
        return target.postAtTime(task, SystemClock.uptimeMillis() + delayMillis);
    }

    public static boolean postAtTime(HandlerHost target, Runnable task, long uptimeMillis) {
        return HandlerHost.mainHandler.postAtTime(task, target, uptimeMillis);
    }

    public static void removeAllCallbacks(HandlerHost target) {
        HandlerHost.mainHandler.removeCallbacksAndMessages(target);
    }
}
