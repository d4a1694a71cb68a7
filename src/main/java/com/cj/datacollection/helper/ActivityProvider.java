/*
 * Contract for objects that can supply both an Activity and a Context.
 */
package com.cj.datacollection.helper;

import android.app.Activity;
import android.content.Context;

public interface ActivityProvider {
    Activity getActivity();

    Context getContext();
}
