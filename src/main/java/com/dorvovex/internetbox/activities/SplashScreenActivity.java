/*
 * Shows the splash layout and records a deep-link host, if one arrived, for analytics and later
 * routing. On the first resume that finds the activity not paused, it takes exactly one path:
 * resume a pending startup, start the version check, or route to the start screen after
 * splashDelayMs and finish.
 */
package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import app.actions.AppSessions;

public class SplashScreenActivity extends BaseActivity {

	/**
	 * The delay is in milliseconds; it is static, so it is shared by every instance.
	 */
	public static int splashDelayMs = 1000;
	/**
	 * Cleared on the first qualifying resume, so later resumes do not start another path.
	 */
	public boolean firstResumePending = true;
	public String deepLinkHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		handleDeepLink(this.getIntent());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleDeepLink(intent);
	}

	public final void handleDeepLink(Intent i) {
		// Only ACTION_VIEW intents are handled. onNewIntent calls this too, so a later deep link
		// replaces the stored host before routing.
		if (i.getAction() != null && i.getAction().equals(Intent.ACTION_VIEW)) {
			// With no data URI the host is empty. Each non-alphanumeric character then becomes an
			// underscore, so "open-settings" becomes "open_settings".
			deepLinkHost = i.getData() != null ? i.getData().getHost() : "";
			deepLinkHost = deepLinkHost.replaceAll("[^a-zA-Z0-9]", "_");
			Log.d(this, "<ENCODED>Os5hl09wXBNcd9umT2JfwohUYizyMS6KeDDXlFG8dSOPFZdELsjqhXi4SBudJzH9RwmID0gyxA7oi1fwgTWWSg==</ENCODED>" + deepLinkHost);
			if (AppAccessor.getApp().isTrackingEnabled()) {
				TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DeepLink) + deepLinkHost);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Only the first resume starts the app or schedules the start screen
		if (!this.isPaused && firstResumePending) {
			firstResumePending = false;
			if (AppSessions.hasPendingStartup()) {
				AppSessions.getStartupHandler().proceed();
			}
			else if (application.isUpdateCheckEnabled()) {
				// the app server's answer routes on: UpdateActivity for another version, else the start screen
				application.getNotificationHelper().checkVersion();
			}
			else {
				new Handler().postDelayed(() -> {
					// deepLinkHost is still null here when no ACTION_VIEW intent arrived.
					// Finishing afterwards removes the splash from the back stack.
					NavigationUtils.routeToStartScreen(deepLinkHost);
					this.finish();
				}, splashDelayMs);
			}
		}
	}
}
