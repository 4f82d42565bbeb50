/*
 * Tracks registered activities through weak references in one static list shared by every
 * instance, so finishAll can close all of them at once.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivitiesManager {

    private static final List<WeakReference<BaseHomeNgtiActivity>> activities = new ArrayList<>();

    ActivitiesManager() {
    }

    /**
     * Finishes each activity that has not been collected, then empties the list so later
     * registrations start fresh.
     */
    public static void finishAll() {
        for (WeakReference<BaseHomeNgtiActivity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
    }

    void register(BaseHomeNgtiActivity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
