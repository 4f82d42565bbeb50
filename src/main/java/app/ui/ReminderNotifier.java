/*
 * Schedules, cancels and shows a reminder. Scheduling enables the receiver component clazz and
 * sets a one-shot wall-clock alarm that broadcasts a fixed action to it. Cancelling disables the
 * component and cancels the matching alarm. Both build the same intent with request code 1, so a
 * schedule replaces the earlier one and a cancel finds it. showNotification posts a notification
 * that opens clazz above its declared parent activities.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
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

public class ReminderNotifier{

    public static void scheduleReminder(Context context, Class<?> clazz, Calendar calendar) {
        // Cancelling first clears any pending alarm. Because it also disables the receiver, the
        // enable below must come after it.
        cancelReminder(context, clazz);

        ComponentName receiver = new ComponentName(context, clazz);
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(context, clazz);
        intent.setAction("com.dorvovex.internetbox.ACTION_REMINDER_SET_UP_APP");
        // The component, action and request code match cancelReminder, so both resolve to the same
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. From API 19, set is inexact, so
        // delivery may be deferred.
        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void cancelReminder(Context context, Class<?> clazz) {
        ComponentName receiver = new ComponentName(context, clazz);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        Intent intent1 = new Intent(context, clazz);
        intent1.setAction("com.dorvovex.internetbox.ACTION_REMINDER_SET_UP_APP");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent itself also stops it from being sent by anything still
        // holding it.
        pendingIntent.cancel();
    }

    public static void showNotification(Context context, Class<?> clazz, String message) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, clazz);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The back stack comes from the parent activities declared in the manifest for clazz, so
        // Back leads to them.
        stackBuilder.addParentStack(clazz);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent notifyPendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification is posted to channel "default"; on Android 8 and later that channel
        // must already exist for it to appear.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AppHolder.getContext(), "default")
                .setContentTitle(AppHolder.getString(R.string.application_label))
                .setContentText(message)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSound(alarmSound)
                .setSmallIcon(R.drawable.ic_stat_notif)
                .setContentIntent(notifyPendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_ALARM)
                .setColor(AppHolder.getColor(R.color.call_notification_accent_color));

        NotificationManager notificationManager = AppAccessor.getNotificationManager();
        // The fixed id 1 means a new reminder replaces the one still shown.
        notificationManager.notify(1, notificationBuilder.build());
    }
}
