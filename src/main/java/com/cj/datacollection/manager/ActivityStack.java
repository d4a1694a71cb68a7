package com.cj.datacollection.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities that MyBaseActivity and BaseAct keep: pushed when an activity
 * is set up, removed when it is destroyed.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        activities.push(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
