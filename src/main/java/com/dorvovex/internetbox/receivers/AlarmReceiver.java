package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SplashScreenActivity;

import app.ui.ReminderNotifier;

/**
 * Receives the set-up reminder that ReminderNotifier schedules, and shows it as a notification
 * that opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.dorvovex.internetbox.ACTION_REMINDER_SET_UP_APP".equals(intent.getAction())) {
			ReminderNotifier.cancelReminder(context, AlarmReceiver.class);
			ReminderNotifier.showNotification(context, SplashScreenActivity.class, context.getString(R.string.reminder_set_up_app));
		}
	}
}
