package com.cj.datacollection.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities: MyBaseActivity pushes itself when it is set up; it and BaseAct
 * remove themselves when destroyed.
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
