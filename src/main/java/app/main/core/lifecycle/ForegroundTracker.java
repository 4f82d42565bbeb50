package app.main.core.lifecycle;

import android.app.Activity;

import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.AnalyticsTracker;

/**
 * Told when the whole app moves to the foreground or the background; the analytics lifecycle
 * follows it with the screen that is current at that moment.
 */
public class ForegroundTracker {
    public static boolean inForeground;

    public static void onForeground() {
        inForeground = true;
        Activity activity = AppHolder.getCurrentActivity();
        if (activity != null) {
            AnalyticsTracker.startTracking(activity);
        }
    }

    public static void onBackground() {
        inForeground = false;
        AnalyticsTracker.stopTracking(AppHolder.getCurrentActivity());
    }
}
