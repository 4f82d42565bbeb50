/*
 * Keeps one static list of weak references to activities, shared by every ActivitiesManager
 * instance. Instances add to it through register, and finishAll finishes each activity that is
 * still reachable, then empties the list.
 */
package nl.symevan.homengti.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivitiesManager {

    /**
     * Weak references keep the list from holding finished activities in memory. Entries whose
     * activity was collected stay in the list until finishAll clears it.
     */
    private static final List<WeakReference<BaseHomeNgtiActivity>> activities = new ArrayList<>();

    ActivitiesManager() {
    }

    public static void finishAll() {
        for (WeakReference<BaseHomeNgtiActivity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null) {
                activity.finish();
            }
        }
        // The list is cleared after the loop, so entries whose activity was already collected are
        // dropped as well.
        activities.clear();
    }

    void register(BaseHomeNgtiActivity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
