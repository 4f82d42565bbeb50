/*
 * Static entry points that pass the app with a new framework wrapper to TrackingHelper once at
 * setup, then forward each activity start and stop to it.
 */
package app.ui;

import android.app.Activity;

import com.weldenor.commonutilityandroid.analytics.AnalyticsFrameworkWrapper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

public class AnalyticsTracker {
	
	
	public static void initTracking() {
		TrackingHelper.init(AppAccessor.getApp(), new AnalyticsFrameworkWrapper());
	}
	
	public static void stopTracking(Activity activity) {
		TrackingHelper.stopActivity();
	}
	
	public static void startTracking(Activity activity) {
		TrackingHelper.startActivity(activity);
	}
}
