/*
 * Forwards tracking calls to TrackingHelper: initTracking sets it up with the application from
 * IBAppHolder and a new AnalyticsFrameworkWrapper, startTracking passes an activity on, and
 * stopTracking calls TrackingHelper.stopActivity.
 */
package com.dorvovex.internetbox.utils;

import android.app.Activity;

import com.weldenor.commonutilityandroid.analytics.AnalyticsFrameworkWrapper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

public class Analytics {
    public static void initTracking() {
        TrackingHelper.init(IBAppHolder.getApp(), new AnalyticsFrameworkWrapper());
    }

    public static void startTracking(Activity activity) {
        TrackingHelper.startActivity(activity);
    }

    public static void stopTracking(Activity activity) {
        TrackingHelper.stopActivity();
    }
}
