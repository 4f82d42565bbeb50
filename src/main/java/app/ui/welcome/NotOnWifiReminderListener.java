/*
 * Receives the result of the reminder dialog from the not-on-Wi-Fi welcome screen. Both outcomes
 * send a remind-me-later analytics event, and only a confirmation schedules a reminder alarm,
 * handled by AlarmReceiver, for the chosen date.
 */
package app.ui.welcome;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.ReminderDialog;
import com.dorvovex.internetbox.receivers.AlarmReceiver;
import com.dorvovex.internetbox.views.welcome.WelcomeNotOnWifiView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.ReminderNotifier;

import java.util.Calendar;

public class NotOnWifiReminderListener implements ReminderDialog.ReminderCallback {

	public final WelcomeNotOnWifiView view;

	public NotOnWifiReminderListener(WelcomeNotOnWifiView view) {
		this.view = view;
	}

	@Override
	public void onConfirm(Calendar date) {
		AnalyticsAction.build(
				R.string.analytics_RemindMeLater,
				R.string.analytics_Done
		).send();
		// The application context is used, so the scheduled reminder is not tied to this view or
		// its activity.
		ReminderNotifier.scheduleReminder(AppHolder.getContext(), AlarmReceiver.class, date);
	}

	@Override
	public void onCancel() {
		// Cancelling only records the analytics event; nothing is scheduled.
		AnalyticsAction.build(
				R.string.analytics_RemindMeLater,
				R.string.analytics_Cancel
		).send();
	}
}
