/*
 * Tracks the state of one call notification and posts, updates or cancels it through the system
 * notification manager. The current call's action string, caller name, number and notification id
 * live in fields that the create and show methods set before buildNotification reads them, so
 * details and action must be assigned before building. Missed calls are counted per number in a
 * shared map, so repeat misses from one number reuse one notification id and show a count. Taps
 * and dismissals are sent as broadcasts, which on Android O and later reach the receiver that
 * registerReceiver attaches.
 */
package app.call.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.MissedCallsNotification;
import com.dorvovex.internetbox.receivers.CallNotificationReceiver;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;

import java.util.Map;

public class CallNotifier {
	/**
	 * Current call state as one of the INCOMING, CALLING, ONGOING or DISCONNECTED action strings,
	 * or null when none applies; it is also put into the intents so the receiver knows which kind
	 * of notice was tapped or dismissed.
	 */
	public String action;
	/**
	 * Stays -1 until setCallDetails or a missed-call lookup assigns an id; that id is used to
	 * post, replace and cancel the notice and as the PendingIntent request code.
	 */
	public int notificationId = -1;
	public String callerName;
	public String number;
	public CallNotificationReceiver receiver;
	/**
	 * Set by buildNotification and cleared by reset; onCallUpdate reposts only while this is true.
	 */
	public boolean active;
	public NotificationManager notificationManager;

	public CallNotifier() {
		receiver = new CallNotificationReceiver();
		notificationManager = AppAccessor.getNotificationManager();
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public final void setCallDetails(String callerName, String number) {
		// Math.random() times 100, truncated, gives an id in 0..99; for example 0.537 becomes 53.
		notificationId = (int) (Math.random() * 100.0);
		this.number = number;
		// With no caller name the number is shown instead; action is cleared so each caller sets
		// the new state afterwards.
		if (TextUtils.isEmpty(callerName)) {
			callerName = number;
		}
		this.callerName = callerName;
		this.action = null;
	}

	public void registerReceiver() {
		// Below Android O this returns without registering; the handled flag on the receiver stops
		// a second registration.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
		if (!receiver.getHandled()) {
			this.receiver.setHandled(true);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.dorvovex.internetbox.DELETE_NOTIF");
			filter.addAction("com.dorvovex.internetbox.CONTENT_NOTIF");
			AppHolder.getContext().registerReceiver(receiver, filter);
		}
	}

	/**
	 * Only the name is stored; an active incoming notice is rebuilt with it, and a disconnected
	 * one is reshown as missed with the counter treated as already raised.
	 */
	public void onCallUpdate(String callerName, String number) {
		this.callerName = callerName;
		Log.d(this, "<ENCODED>epYSDN7reu5VSl4zt24YIgBJEhrwtvA9mWOLRKG7M4VN+NjAHb5Nu6K8/4k9MRJd</ENCODED>", Boolean.valueOf(this.active),
				"<ENCODED>GnCOt/DRIuGBH1Npt39rdWh+VFCHVRilx8DLfmYiIzyGRWE2FY1gHpcktWFIYdNo</ENCODED>", this.action);
		if (this.active) {
			if ("com.dorvovex.internetbox.INCOMING".equals(this.action)) {
				postNotification(createIncomingNotification(callerName, number));
			} else if ("com.dorvovex.internetbox.DISCONNECTED".equals(this.action)) {
				showMissedCallNotification(true);
			}
		}
	}

	public void reset() {
		this.active = false;
		this.action = null;
	}

	public final void postNotification(Notification notification) {
		this.notificationManager.notify(this.notificationId, notification);
	}

	public Notification createIncomingNotification(String callerName, String number) {
		// While an incoming notice is already showing, its id and details are kept so the repost
		// replaces it instead of adding a second one.
		if (!isIncomingActive()) {
			setCallDetails(callerName, number);
		}
		this.action = "com.dorvovex.internetbox.INCOMING";
		// A null name falls back to the stored name, which setCallDetails may have set to the
		// number.
		return buildNotification(AppHolder.getContext().getString(R.string.CallFrom, callerName == null ? this.callerName : callerName));
	}

	public Notification createCallingNotification(String callerName, String number) {
		// An outgoing call always takes fresh details and a new id.
		setCallDetails(callerName, number);
		this.action = "com.dorvovex.internetbox.CALLING";
		return buildNotification(AppHolder.getContext().getString(R.string.StatusWaitingForAnswer) + " " + this.callerName);
	}

	public final Notification buildNotification(String message) {
		// Any built notice marks the notifier active, even before it is posted.
		active = true;
		androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(AppHolder.getContext(), "default");
		builder.setSmallIcon(R.drawable.ic_stat_notif);
		builder.setContentTitle(AppHolder.getString(R.string.application_label));
		builder.setContentText((CharSequence) message);
		builder.setAutoCancel(true);
		builder.setOngoing(false);
		builder.setCategory("call");
		builder.setColor(AppHolder.getColor(R.color.call_notification_accent_color));
		builder.setDefaults(androidx.core.app.NotificationCompat.DEFAULT_LIGHTS);
		builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX);
		// The action field is copied into the intent extras here, so it must be set before
		// building.
		attachPendingIntents(new Intent("com.dorvovex.internetbox.DELETE_NOTIF"), new Intent("com.dorvovex.internetbox.CONTENT_NOTIF"), this.action, builder);
		return builder.build();
	}

	public void showMissedCall(String callerName) {
		ensureCallerName(callerName);
		showMissedCallNotification(false);
	}

	public boolean isIncomingActive() {
		return this.active && "com.dorvovex.internetbox.INCOMING".equals(this.action);
	}

	public final void showNotification(String message) {
		Log.d(this, "<ENCODED>PcAaBBd67CpJPFaeF4uzGlzOseYf535u1Ndx55Egq3C2pxI+Mt25gvYz76es0aFw</ENCODED>" + message);
		postNotification(buildNotification(message));
	}

	public final void ensureCallerName(String callerName) {
		// Fills the name only when none is stored: the stored number wins, then the given name,
		// then the Unknown string when the given name is null or empty.
		if (this.callerName == null) {
			if (this.number == null) {
				if (TextUtils.isEmpty(callerName)) {
					this.callerName = AppHolder.getString(R.string.Unknown);
				} else {
					this.callerName = callerName;
				}
			} else {
				this.callerName = this.number;
			}
		}
	}

	public void cancelMissedCalls() {
		// Cancels each stored missed-call notice by its id, then empties the map so the next miss
		// from any number starts at a count of 1.
		Map<String, MissedCallsNotification> missedCalls = AppAccessor.getCameraStore().getMissedCalls();

		for (Map.Entry<String, MissedCallsNotification> entry : missedCalls.entrySet()) {
			this.notificationManager.cancel(entry.getValue().getNotificationId());
		}

		missedCalls.clear();
	}

	/**
	 * Synchronized on this notifier, so two callers cannot interleave the map update with the
	 * change of notificationId.
	 */
	public final synchronized void showMissedCallNotification(boolean alreadyAddedToCounter) {
		Log.d(this, "<ENCODED>nOU294jm9FRBTziRng7cK/oWZ18GHWEgU3fNCj7H69lvWHAMXNqsjplCYaDhY6s1m9l+ibHYZx86Km2jXrer0A==</ENCODED>",
				"<ENCODED>l3ZPqYGtYZ724iF5ow8I5TT5+d/GpmZ4uNO5lOwlfmK3rHSReTmB928WrpvWFAo3</ENCODED>", this.action);
		// Ongoing and outgoing calls are not reported as missed
		if ("com.dorvovex.internetbox.ONGOING".equals(this.action) || "com.dorvovex.internetbox.CALLING".equals(this.action)) {
			// With the action cleared, a later cancelNotification does nothing.
			this.action = null;
			return;
		}
		this.action = "com.dorvovex.internetbox.DISCONNECTED";
		String message = AppHolder.getContext().getString(R.string.MissedCallFrom, this.callerName);
		Map<String, MissedCallsNotification> missedCalls = AppAccessor.getCameraStore().getMissedCalls();
		MissedCallsNotification lastCall = missedCalls.get(this.number);
		Log.d(this, "<ENCODED>8rKNodHEXBXd7UahImdzXJmBkRaVeRXq9s4avjLe3ic=</ENCODED>", (Boolean.valueOf(alreadyAddedToCounter)));
		Log.d(this, "<ENCODED>3Lhuo1lzClbqTQVXuIZGgw5mQdAd/E1V+KnQwfJuVVqcRzSmadM98je/uX5Ja9fH</ENCODED>",
				lastCall == null ? "<ENCODED>WUBso5wNxjLozLOj6rWAgbT6GQjqgg4vkO3vfxOcQbkBWvzVPrDs8/UnVGuWXyjC</ENCODED>" + lastCall : Integer.valueOf(lastCall.getMissedCallsCount()));
		// First miss from a number gets a new id, a count of 1 and the singular text; later misses
		// reuse the stored id so the notice is replaced, e.g. a stored count of 1 plus this miss
		// gives 2 and the MissedCallsFrom text.
		if (lastCall == null) {
			this.notificationId = (int) (Math.random() * 100.0);
			missedCalls.put(this.number, new MissedCallsNotification(this.notificationId, 1));
		} else {
			// onCallUpdate passes true because the count was already raised when this miss was
			// first shown.
			if (!alreadyAddedToCounter) {
				lastCall.setMissedCallsCount(lastCall.getMissedCallsCount() + 1);
			}
			if (lastCall.getMissedCallsCount() > 1) {
				message = AppHolder.getContext().getString(R.string.MissedCallsFrom, Integer.valueOf(lastCall.getMissedCallsCount()), this.callerName);
			}
			this.notificationId = lastCall.getNotificationId();
		}
		Log.d(this, "<ENCODED>ZE0mxsMSXwSIfyubS6v8jay50m3bYXrsfJ08+zEuDI6xhFlx5poIAHQXRAnJSug0</ENCODED>", message);
		showNotification(message);
	}

	public void showMissedCallsNotificationForOngoing(String callerName, String number) {
		// Only from these two states are details and id renewed; from any other state the current
		// id and details are kept.
		if ("com.dorvovex.internetbox.ONGOING".equals(this.action) || "com.dorvovex.internetbox.DISCONNECTED".equals(this.action)) {
			// a missed-call notice stays; an ongoing one is replaced
			if ("com.dorvovex.internetbox.ONGOING".equals(this.action)) {
				this.notificationManager.cancel(this.notificationId);
			}
			setCallDetails(callerName, number);
		}
		this.action = "com.dorvovex.internetbox.ONGOING";
		showNotification(AppHolder.getContext().getString(R.string.OngoingCall, this.callerName));
	}

	public final void attachPendingIntents(Intent deleteIntent, Intent contentIntent, String action, androidx.core.app.NotificationCompat.Builder notificationBuilder) {
		putCallExtras(deleteIntent, action);
		putCallExtras(contentIntent, action);

		Context context = AppHolder.getContext();
		// The notification id is the request code and FLAG_UPDATE_CURRENT overwrites extras, so
		// intents for different ids stay apart while a repost under the same id refreshes its
		// extras.
		notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(context, this.notificationId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT));
		notificationBuilder.setContentIntent(PendingIntent.getBroadcast(context, this.notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public final void putCallExtras(Intent callIntent, String action) {
		callIntent.putExtra("com.dorvovex.internetbox.CALL_NOTIFICATION_TYPE", action);
		callIntent.putExtra("com.dorvovex.internetbox.CONTENT_NOTIF_NUMBER", this.number);
	}

	public void cancelNotification() {
		// Missed-call notices are left for the user, and nothing is cancelled while no action is
		// set.
		if (this.action != null && !this.action.equals("com.dorvovex.internetbox.DISCONNECTED")) {
			this.notificationManager.cancel(this.notificationId);
		}
	}
}
