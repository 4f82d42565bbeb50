/*
 * Tracks activities through weak references in one static list shared by all registry instances,
 * so finishAll finishes every still-reachable registered activity and then empties the list.
 */
package app.symevan.internal;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.BaseHomeNgtiActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registry for activities
 */
public class ActivityRegistry {

    public static final List<WeakReference<BaseHomeNgtiActivity>> activities = new ArrayList<>();

    public void register(BaseHomeNgtiActivity activity) {
        activities.add(new WeakReference<BaseHomeNgtiActivity>(activity));
    }

    public static void finishAll() {
        for (WeakReference<BaseHomeNgtiActivity> reference : activities) {
            // A reference cleared by garbage collection yields null and is skipped.
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
