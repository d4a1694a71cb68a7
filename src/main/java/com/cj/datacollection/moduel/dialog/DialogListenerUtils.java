/*
 * Two static methods that accept a DialogLifecycleListener; both bodies are empty, so neither call
 * has any effect.
 */
package com.cj.datacollection.moduel.dialog;

public final class DialogListenerUtils
{
    public static void attachListener(final DialogLifecycleListener dialogLifecycleListener) {
    }
    
    public static void detachListener(final DialogLifecycleListener dialogLifecycleListener) {
    }
}
