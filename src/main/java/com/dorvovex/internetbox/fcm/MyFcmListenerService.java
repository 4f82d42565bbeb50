/*
 * Handles incoming Firebase push messages, but only when the app has no current context, is in the
 * background, or the keyguard is locked. Otherwise the message is just logged. A message carrying
 * "callingnr" may trigger a VoIP re-registration that passes the number to a callback. Any other
 * message becomes a system notification whose text and tag come from the station, camera,
 * intrusion or message fields. The runnable at the end waits up to 30 s and then reports a
 * finished call.
 */
package com.dorvovex.internetbox.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import app.fcm.FcmRegistrationCallback;
import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.ui.NavigationUtils;
import app.voip.call.VoipCallManager;
import com.dorvovex.internetboxvoiplibrary.CallInterface;

import java.util.Date;
import java.util.Map;

public class MyFcmListenerService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    String from = remoteMessage.getFrom();
    Map<String, String> data = remoteMessage.getData();

    Log.d(this, "<ENCODED>MC3WtYbKpNJM3lnKtl6aPrSfc6y+/Uizptja2PqoYTA=</ENCODED>", from);
    Log.d(this, "<ENCODED>z1rP5q+fQEnEsVYqbXi/9bDk5KvC4LN+ndFZ9VvDnZ8=</ENCODED>", data);

    String cameraName = data.get("cameraName");
    String stationName = data.get("stationName");
    String callingNumber = data.get("callingnr");

    InternetBoxApplication app = AppAccessor.getApp();

    // All three conditions mean the UI is not in front for the user, so the push is handled here
    // rather than in the app.
    if (app.getCurrentContext() == null || app.isMovedToBackground() || MobileUtils.isKeyguardLocked()) {
      Log.d(this, "<ENCODED>CYnNyq5919WCXgXh8EkZOQClsQyI/R1l0oKVTTJ7AwG10peVQ2RRhQzTolIvmoMBwPL+5k2me39QXOnHwKXPsg==</ENCODED>", callingNumber);

      if (callingNumber != null) {
        VoipCallManager cc = app.getCallController();
        // When the vendor is not ready or remote access is not allowed, the call push is dropped
        // without a notification.
        if (!cc.isVendorReady() || !app.isRemoteAccessAllowed()) {
          return;
        }

        // If already registered, nothing more happens for the call. The listener is added before
        // refresh so that it sees the outcome of that refresh.
        if (!cc.isRegistered()) {
          Log.d(this, "<ENCODED>jCzUAG/Hn16dE/N50G3e974X4L70KCNhiKH33pTmLn27qT9QiVnNOPX5wuiIy4+/+rmsAfLu8COZmmLw1NVuxA==</ENCODED>");
          cc.addListener(new FcmRegistrationCallback(this, callingNumber));
          cc.refresh();
        }
      } else {
        String message = data.get("message");
        String url = data.get("url");

        showNotification(buildNotificationText(data, cameraName, callingNumber, stationName, message), url, buildNotificationTag(cameraName, stationName), data);
      }
    }
  }

  /**
   * Text is chosen in priority order: station, camera, calling number, the intrusion key, then the
   * plain message. From onMessageReceived callingNumber is always null, so its branch is not taken
   * there.
   */
  public String buildNotificationText(Map data, String cameraName, String callingNumber, String stationName, String message) {
    String notificationText = null;
    if (stationName != null) {
      // When localizedEventMessage returns null, the text falls through to the "Unknown push
      // notification" fallback below, not to the camera text.
      notificationText = localizedEventMessage(stationName, data);
    } else if (cameraName != null) {
      notificationText = getString(R.string.MotionDetectedBy) + ' ' + cameraName;
    } else if (callingNumber != null) {
      notificationText = callingNumber;
    } else {
      if (data != null && data.containsKey("GigasetIntrusionPushNotification")) {
        notificationText = String.format(AppHolder.getString(R.string.GigasetIntrusionPushNotification), data.get("GigasetIntrusionPushNotification"));
      } else {
        notificationText = message;
      }
    }
    if (notificationText == null) {
      notificationText = "Unknown push notification: " + data;
    }
    Log.d(this, "<ENCODED>/j8gohcyF7Ups91UXq7WK47UpKoSuZ8HJlakxQOyHC0=</ENCODED>", notificationText);
    return notificationText;
  }

  /**
   * Example: station "Hall" gives "NOTIFICATION_Hall". If only a camera is set, its name is used
   * instead. With neither, the tag is just "NOTIFICATION_".
   */
  public final String buildNotificationTag(String cameraName, String stationName) {
    if (stationName != null) {
      return "NOTIFICATION_" + stationName;
    }
    if (cameraName != null) {
      return "NOTIFICATION_" + cameraName;
    }
    return "NOTIFICATION_";
  }

  public final String localizedEventMessage(String stationName, Map<String, String> data) {
    String messageFormat = null;
    // String.valueOf turns a missing eventType into "null", which matches no case instead of
    // throwing in the switch.
    switch (String.valueOf(data.get("eventType"))) {
      case "co2_high":
        messageFormat = getString(R.string.co2_high);
        break;
      case "humidity_low":
        messageFormat = getString(R.string.humidity_low);
        break;
      case "humidity_high":
        messageFormat = getString(R.string.humidity_high);
        break;
      case "temperature_low":
        messageFormat = getString(R.string.temperature_low);
        break;
      case "temperature_high":
        messageFormat = getString(R.string.temperature_high);
        break;
      case "pressure_high":
        messageFormat = getString(R.string.pressure_high);
        break;
      case "pressure_low":
        messageFormat = getString(R.string.pressure_low);
        break;
      case "noise_high":
        messageFormat = getString(R.string.noise_high);
        break;
    }
    // A key present with a null value still yields the string "null" here.
    String threshold = data.containsKey("eventThres") ? String.valueOf(data.get("eventThres")) : null;
    // Example: eventType "co2_high", eventThres "1000" and station "Kitchen" format the co2_high
    // string with "Kitchen" and "1000". An unknown type or a missing threshold returns null.
    return threshold != null && messageFormat != null && stationName != null ? String.format(messageFormat, stationName, threshold) : null;
  }

  public final void showNotification(String message, String url, String tag, Map<String, String> data) {
    Intent intent = new Intent();
    // Without a url the tap opens the main navigation screen. With one, it goes through the splash
    // screen as ACTION_VIEW with the parsed URI.
    if (url == null) {
      intent.setClass(this, NavigationUtils.getMainNavigationClass());
    } else {
      intent.setClass(this, NavigationUtils.getSplashScreenClass());
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
    }

    Bundle extras = new Bundle();
    // Every data entry is copied as a string extra for the opened activity.
    for (String key : data.keySet()) {
      extras.putString(key, data.get(key));
    }

    intent.putExtras(extras);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // Using the tag's hash as the request code gives different tags separate PendingIntents.
    // FLAG_ONE_SHOT lets each one fire only once.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, tag.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default");
    notificationBuilder.setSmallIcon(R.drawable.ic_stat_notif);
    notificationBuilder.setContentTitle(getString(R.string.application_label));
    notificationBuilder.setContentText((CharSequence) message);
    notificationBuilder.setAutoCancel(true);
    notificationBuilder.setSound(defaultSoundUri);
    notificationBuilder.setContentIntent(pendingIntent);
    // The tag and this fixed id together identify the notification, so a new push with the same
    // tag replaces the earlier notification.
    AppAccessor.getNotificationManager().notify(tag, 76280218, notificationBuilder.build());
  }

  /**
   * While the camera store is not muted, this repeats until 30 s have passed since the last
   * resetAndRun. Then it hands the number to the app as a finished call, shown as missed. While muted,
   * it does nothing.
   */
  public class PendingOpenRunnable extends KillableRunnable {
    public String pendingUrl;
    /**
     * Set by resetAndRun. doWork reads it, so resetAndRun must run first or doWork throws a
     * NullPointerException.
     */
    public Date lastAttempt;

    public PendingOpenRunnable(String url) {
      super(1000L);
      pendingUrl = url;
    }

    @Override
    public void doWork() {
      InternetBoxApplication app = AppAccessor.getApp();
      if (!AppAccessor.getCameraStore().isMuted()) {
        // Example: 12 000 ms elapsed is below 30 000, so the runnable repeats. At 30 000 ms or
        // more, onCallFinished is called with a null status.
        long elapsedTime = new Date().getTime() - lastAttempt.getTime();
        if (elapsedTime < 30000L) {
          repeat();
        } else {
          app.onCallFinished((CallInterface.CallStatus) null, pendingUrl);
        }
      }
    }

    @Override
    public void resetAndRun(long delay) {
      // Sets the start of the 30 s window that doWork measures against, before the worker can run it.
      lastAttempt = new Date();
      super.resetAndRun(delay);
    }
  }

}
