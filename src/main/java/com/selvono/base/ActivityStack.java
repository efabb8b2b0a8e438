package com.selvono.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of the activities alive now, in creation order; the Application's lifecycle
 * callbacks add and remove them, so the last one is the screen on top.
 */
public class ActivityStack {
    /**
     * Not synchronized. Read it on the main thread, where the lifecycle callbacks that change it
     * run.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return Inner.activityStack;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        // Removes by equality; an activity not in the list is ignored.
        activities.remove(activity);
    }

    /**
     * Null when no activity is alive.
     */
    public Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The instance is built on the first getInstance; class initialization makes that thread-safe.
     */
    private static class Inner {
        private static ActivityStack activityStack = new ActivityStack();
    }
}
