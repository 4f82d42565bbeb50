/*
 * Schedules, cancels and shows the app's setup reminder. scheduleReminder and cancelReminder build
 * the same broadcast PendingIntent (same receiver, action and request code 1), so cancelReminder
 * finds and drops the alarm that scheduleReminder set. The receiver component is enabled only
 * while a reminder is pending. showNotification is a separate step that posts the visible reminder
 * and opens the target activity on top of its declared parent stack.
 */
package com.dorvovex.internetbox.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.Calendar;

public class NotificationScheduler {

    /**
     * Schedules non-exact reminder.
     *
     * @param context  Context.
     * @param receiver Receiver class.
     * @param calendar Set time to reminder.
     */
    public static void scheduleReminder(Context context, Class<?> receiver, Calendar calendar) {
        // Cancelling first leaves at most one reminder pending. It also briefly disables the
        // receiver, which the next step enables again.
        cancelReminder(context, receiver);
        ComponentName receiverCN = new ComponentName(context, receiver);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiverCN, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(context, receiver);
        intent.setAction("com.dorvovex.internetbox.ACTION_REMINDER_SET_UP_APP");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.set is inexact on current Android and wakes the device at the given
        // wall-clock time; a time already in the past fires promptly.
        alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void cancelReminder(Context context, Class<?> receiver) {
        ComponentName receiverCN = new ComponentName(context, receiver);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiverCN, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(context, receiver);
        intent.setAction("com.dorvovex.internetbox.ACTION_REMINDER_SET_UP_APP");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent as well as the alarm means a later getBroadcast creates a
        // fresh one instead of reusing this one.
        pendingIntent.cancel();
    }

    public static void showNotification(Context context, Class<?> targetActivity, String contentText) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(context, targetActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The parent stack makes back navigation from the opened screen go to its declared parent
        // rather than out of the app.
        stackBuilder.addParentStack(targetActivity);
        stackBuilder.addNextIntent(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AppHolder.getContext(), "default")
                .setContentTitle((CharSequence) AppHolder.getString(R.string.notification_hero_title))
                .setContentText((CharSequence) contentText)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSound(alarmSound)
                .setSmallIcon(R.drawable.ic_user)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory("alarm")
                .setColor(AppHolder.getColor(R.color.primary_dark));

        // The fixed id 1 makes each new reminder replace the one already shown; the "default"
        // channel must exist on Android versions that require notification channels.
        IBAppHolder.getNotificationManager().notify(1, notificationBuilder.build());
    }
}
