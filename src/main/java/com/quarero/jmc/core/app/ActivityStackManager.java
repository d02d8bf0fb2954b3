package com.quarero.jmc.core.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The activities that are alive, most recent on top. WEActivity pushes itself when created and
 * pops itself when destroyed.
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    /**
     * Synchronized so that two first calls on different threads cannot each create an instance.
     */
    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the first matching entry; an activity that is not on the stack is ignored.
        activityStack.remove(activity);
    }

    /**
     * The activity on top, or null when none is alive.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every activity that is not of the given class.
     */
    public void popAllActivityExceptOne(Class<?> cls) {
        // Iterates over a copy, since removing from activityStack while iterating over it would
        // throw ConcurrentModificationException.
        List<Activity> activities = new ArrayList<>(activityStack);
        for (Activity activity : activities) {
            // Only the exact class is kept; subclasses of cls are finished too.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                // Removed at once, because finish() destroys later. The pop from onDestroy then
                // finds nothing and does nothing.
                activityStack.remove(activity);
            }
        }
    }
}
