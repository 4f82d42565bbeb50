/*
 * Keeps a single call notification in step with a VoIP call as it moves through the calling,
 * incoming, ongoing and disconnected states, and turns unanswered calls into missed-call
 * notifications for each number. Shared fields hold the current caller, the notification id and
 * the state string. Each show path sets the state and then calls showNotification, which rebuilds
 * the notification and attaches delete and tap broadcasts that carry that state and the caller
 * number. Missed-call counts live in a map owned by the VoIP controller and keyed by caller
 * number, so they last beyond a single call. On Android 8.0 and above, registerReceiver must run
 * before those broadcasts are received.
 */
package com.dorvovex.internetbox.activities.voip;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.MissedCallsNotification;
import com.dorvovex.internetbox.receivers.CallNotificationReceiver;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.Map;

public class CallNotificationController {

    /**
     * Set true by showNotification and cleared by reset. updateCallState and isIncomingCallActive
     * act only while it is true.
     */
    private boolean active;
    private String callerNumber;
    private String displayName;
    /**
     * Starts at -1 and is given a value from 0 to 99 by setCallerInfo or the missed-call path. The
     * same value is the id for notify and cancel and the request code of both PendingIntents.
     */
    private int notificationId = -1;
    /**
     * Holds the INCOMING, CALLING, ONGOING or DISCONNECTED action string, or null. It is put into
     * the notification intents and selects the branches in updateCallState and
     * updateMissedCallNotification.
     */
    private String callState;
    private CallNotificationReceiver callReceiver = new CallNotificationReceiver();
    private NotificationManager notificationManager = IBAppHolder.getNotificationManager();

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Caller info is replaced only when no incoming notification is already active. A repeated
     * call during the same ring therefore keeps the id and updates the text in place. A null name
     * falls back to the stored display name.
     */
    public void showIncomingCall(String name, String number) {
        if (!isIncomingCallActive()) {
            setCallerInfo(name, number);
        }
        callState = "com.dorvovex.internetbox.INCOMING";
        String displayName = name != null ? name : this.displayName;
        String notificationText = AppHolder.getContext().getString(R.string.incoming_call, displayName);
        showNotification(notificationText);
    }

    private void setCallerInfo(String name, String number) {
        // Math.random() * 100.0 truncated to int gives 0 to 99; for example, 0.4273 becomes 42.
        notificationId = (int) (Math.random() * 100.0d);
        callerNumber = number;
        // A null or empty name falls back to the number, so the text still identifies the caller.
        displayName = TextUtils.isEmpty(name) ? number : name;
        // Cleared here because every caller sets its own state right after this method returns.
        callState = null;
    }

    @SuppressLint({"InlinedApi", "NewApi"})
    private void showNotification(String messageText) {
        // Marks the controller active so that later updateCallState calls refresh this
        // notification.
        active = true;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AppHolder.getContext(),
                "default");
        notificationBuilder.setSmallIcon(R.drawable.voip_notify);
        notificationBuilder.setContentTitle((CharSequence) AppHolder.getString(R.string.app_name));
        notificationBuilder.setContentText((CharSequence) messageText);
        // With auto-cancel on and ongoing off, the user can tap or swipe the notification away,
        // which fires the content or delete broadcast.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setOngoing(false);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
        notificationBuilder.setColor(AppHolder.getColor(R.color.dark_green));
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        Intent deleteIntent = new Intent("com.dorvovex.internetbox.DELETE_NOTIF");
        Intent contentIntent = new Intent("com.dorvovex.internetbox.CONTENT_NOTIF");
        // The state is read at this point, so callers must set callState before calling
        // showNotification.
        attachPendingIntents(deleteIntent, contentIntent, callState, notificationBuilder);

        // Posting again with the same id replaces the existing notification instead of adding a
        // second one.
        notificationManager.notify(notificationId, notificationBuilder.build());
        Log.d(this, "<ENCODED>fUPgM5AzfOotDP0TraRk9iXuZEVOyvn4xmKtndd7R6b8eC1ZMv2gSfy+0KdV67Qz</ENCODED>" + messageText);
    }

    private void attachPendingIntents(Intent deleteIntent, Intent contentIntent, String callAction, NotificationCompat.Builder notificationBuilder) {
        putCallExtras(deleteIntent, callAction);
        putCallExtras(contentIntent, callAction);
        Context context = AppHolder.getContext();
        // Both PendingIntents use the notification id as their request code; their different
        // actions keep them apart. FLAG_UPDATE_CURRENT refreshes the extras when the same id is
        // reused.
        PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(context, notificationId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setDeleteIntent(pendingDeleteIntent);
        PendingIntent pendingContentIntent = PendingIntent.getBroadcast(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingContentIntent);
    }

    /**
     * The receiver reads the state and the caller number from these extras.
     */
    private void putCallExtras(Intent intent, String callAction) {
        intent.putExtra("com.dorvovex.internetbox.CALL_NOTIFICATION_TYPE", callAction);
        intent.putExtra("com.dorvovex.internetbox.CONTENT_NOTIF_NUMBER", callerNumber);
    }

    /**
     * Below Android 8.0 this returns without registering. The receiver's own flag prevents the
     * same receiver from being registered twice.
     */
    public void registerReceiver() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (!callReceiver.isRegistered()) {
            callReceiver.setRegistered(true);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dorvovex.internetbox.DELETE_NOTIF");
            filter.addAction("com.dorvovex.internetbox.CONTENT_NOTIF");
            AppHolder.getContext().registerReceiver(callReceiver, filter);
        }
    }

    /**
     * Fills in a display name if none is known, then rebuilds the notification as a missed call
     * unless the state is ONGOING or CALLING.
     */
    public void onCallDisconnected(String calleeDisplayName) {
        resolveDisplayName(calleeDisplayName);
        updateMissedCallNotification(false);
    }

    /**
     * An existing display name is kept. Otherwise the stored number is used, then the given name,
     * then the unknown-number string, in that order.
     */
    private void resolveDisplayName(String calleeDisplayName) {
        if (displayName == null) {
            if (callerNumber != null) {
                this.displayName = callerNumber;
            } else {
                if (TextUtils.isEmpty(calleeDisplayName)) {
                    this.displayName = AppHolder.getString(R.string.unknown_number);
                } else {
                    this.displayName = calleeDisplayName;
                }
            }
        }
    }

    /**
     * Synchronized on this controller, so concurrent calls that read and write the shared map and
     * notification id run one at a time.
     */
    private synchronized void updateMissedCallNotification(boolean fromCallStateHandling) {
        // The current call's notification is cancelled first, before deciding what replaces it.
        notificationManager.cancel(notificationId);
        Log.d(this, "<ENCODED>QbgDSU9zCkjNEsVDoswV0a67/ynR2n4q2rBpKjQvjWz4xsyKsd4xCbRys1wEO/sKHNd6by0CduOw6LC/s1zXbA==</ENCODED>",
                "<ENCODED>0EyZILsr53UQ+fE4t81BKQXdPDpODLMqxoli2im8EVA2F10pR+BN+wyWSqQTJYDg</ENCODED>", callState);
        // ONGOING or CALLING means the call went through showOngoingCall or
        // showCallingNotification. In that case no missed call is recorded and the state is simply
        // cleared.
        if (!"com.dorvovex.internetbox.ONGOING".equals(this.callState) && !"com.dorvovex.internetbox.CALLING".equals(this.callState)) {
            callState = "com.dorvovex.internetbox.DISCONNECTED";
            String notificationText = AppHolder.getContext().getString(R.string.missed_call, displayName);
            Map<String, MissedCallsNotification> missedCallsNotifications = IBAppHolder.getVoipController().getMissedCallsNotifications();
            MissedCallsNotification missedCallsNotification = missedCallsNotifications.get(callerNumber);
            Log.d(this, "<ENCODED>+rk3NwdXwLVDedtzZSA8JjlR2b4sxs1hw6Shi9ussHo=</ENCODED>", Boolean.valueOf(fromCallStateHandling));
            Log.d(this, "<ENCODED>0ymC/NnyiGIdrkZrEvrte+MwZV0OiCSX89PwAauij7WVLQJHmNjj//DBUBra8Izv</ENCODED>",
                    missedCallsNotification == null
                            ? "<ENCODED>MpGls+ik/YDWw1Zo+R53lSQbm+xcJF56NTqIDgE93IwNDeXUt8ExMC49iI/pogL8</ENCODED>" + missedCallsNotification
                            : missedCallsNotification.getMissedCallsCount());
            // The first missed call from a number gets a fresh id and a count of 1. Later ones
            // reuse the stored id, so the same notification is replaced.
            if (missedCallsNotification == null) {
                notificationId = (int) (Math.random() * 100.0d);
                missedCallsNotifications.put(callerNumber, new MissedCallsNotification(notificationId, 1));
            } else {
                // A refresh from updateCallState passes true and must not count the same missed
                // call twice. Example: two missed calls from one number give a count of 2 and the
                // "repeatedly" text, and a later refresh keeps the count at 2.
                if (!fromCallStateHandling) {
                    missedCallsNotification.setMissedCallsCount(missedCallsNotification.getMissedCallsCount() + 1);
                }
                if (missedCallsNotification.getMissedCallsCount() > 1) {
                    notificationText = AppHolder.getContext().getString(R.string.missed_call_repeatedly, missedCallsNotification.getMissedCallsCount(), displayName);
                }
                notificationId = missedCallsNotification.getNotificationId();
            }
            Log.d(this, "<ENCODED>aQUXZLWL5mmylomM9slq5duXAnz4LCrby3qXNYnjmQqba2w+n1h0ZzUrEZ+NW+MQ</ENCODED>", notificationText);
            showNotification(notificationText);
        } else {
            callState = null;
        }
    }

    /**
     * The new name is stored before the checks, so a refresh while INCOMING or DISCONNECTED shows
     * it. In other states the name is only kept for later.
     */
    public void updateCallState(String callerDisplayName, String number) {
        displayName = callerDisplayName;
        Log.d(this, "<ENCODED>Mqd4//0OLtyRZL8McMc+XOg8ngo8klABuxj0phxoX7EuWDw3eytszoWVlxTtjPVq</ENCODED>", active,
                "<ENCODED>z25I6wEitPL5A1U2J7d7UfwFhya8zrq9T5wJJ0rvfiIEU1GCPva/bYz4LpseswuC</ENCODED>", callState);
        if (active) {
            if ("com.dorvovex.internetbox.INCOMING".equals(callState)) {
                showIncomingCall(callerDisplayName, number);
            } else if ("com.dorvovex.internetbox.DISCONNECTED".equals(callState)) {
                updateMissedCallNotification(true);
            }
        }
    }

    public boolean isIncomingCallActive() {
        return active && "com.dorvovex.internetbox.INCOMING".equals(callState);
    }

    /**
     * Only deactivates the controller and clears the state. Caller info, the id and any posted
     * notification are left as they are.
     */
    public void reset() {
        active = false;
        callState = null;
    }

    /**
     * Cancels each stored missed-call notification by its id and empties the shared map, so the
     * next missed call from any number starts again at a count of 1.
     */
    public void clearMissedCallNotifications() {
        Map<String, MissedCallsNotification> missedCallsNotifications = IBAppHolder.getVoipController().getMissedCallsNotifications();
        for (Map.Entry<String, MissedCallsNotification> entry : missedCallsNotifications.entrySet()) {
            notificationManager.cancel(entry.getValue().getNotificationId());
        }
        missedCallsNotifications.clear();
    }

    /**
     * Shows the ongoing call notification. The caller info is kept only when refreshing
     * a call that is not yet marked as ongoing.
     *
     * @param number     caller number
     * @param refreshing whether an existing notification is being refreshed
     */
    public void showOngoingCall(String callerName, String number, boolean refreshing) {
        // A fresh call, or a refresh of a call that is already ongoing, gets new caller info and a
        // new id; in the refresh case the old notification is cancelled first. A refresh from any
        // other state keeps the caller and id, so the earlier notification is replaced in place.
        if (!refreshing || "com.dorvovex.internetbox.ONGOING".equals(callState)) {
            if (refreshing) {
                notificationManager.cancel(notificationId);
            }
            setCallerInfo(callerName, number);
        }
        callState = "com.dorvovex.internetbox.ONGOING";
        String notificationText = AppHolder.getContext().getString(R.string.ongoing_call, displayName);
        showNotification(notificationText);
    }

    /**
     * Always starts a new caller record and id. The CALLING state it sets later makes
     * updateMissedCallNotification skip the missed-call entry.
     */
    public void showCallingNotification(String callerDisplayName, String number) {
        setCallerInfo(callerDisplayName, number);
        callState = "com.dorvovex.internetbox.CALLING";
        String notificationText = AppHolder.getContext().getString(R.string.calling) + " " + displayName;
        showNotification(notificationText);
    }

    /**
     * A DISCONNECTED notification is the missed-call one and is left for the user. A notification
     * for any other non-null state is removed.
     */
    public void cancelNotificationIfNotDisconnected() {
        if (callState != null && !callState.equals("com.dorvovex.internetbox.DISCONNECTED")) {
            notificationManager.cancel(notificationId);
        }
    }
}
