/*
 * Static helpers for screen size and orientation, opening other apps, their store page and Wi-Fi
 * settings, and refreshing home-screen widgets. Every launch goes through the private
 * startActivity, which uses the current activity from AppHolder when there is one, else the
 * application context. Opening an app falls back to its store page, which falls back from the
 * store app to the web.
 */
package com.weldenor.commonutilityandroid.utils;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.weldenor.commonutilityandroid.app.AppHolder;

public final class AndroidUtils {

    /**
     * Evaluated once, when the class loads.
     */
    public static final boolean isPreLollipop = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    private AndroidUtils() {
    }

    public static boolean isTablet() {
        // The mask keeps only the screen-size bits of screenLayout; large and xlarge screens both
        // count as tablets.
        int size = AppHolder.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLandscape(Context context) {
        return isLandscape(context.getResources().getConfiguration());
    }

    public static boolean isLandscape(Configuration configuration) {
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Opens the app: through the given uri when there is one, else through its launcher entry.
     * When the app is not installed its page in Google Play is opened instead.
     */
    public static void openExternalAppOrGooglePlayAppDetails(String packageName, String uri) {
        Context context = AppHolder.getContext();
        Intent intent;
        if (uri != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Restricted to the package, so only that app may handle the uri; when it has no
            // matching activity, resolveActivity gives null and the store page opens.
            intent.setPackage(packageName);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = null;
            }
        } else {
            // Gives null when the package has no launcher entry, as when it is not installed.
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        if (intent == null) {
            openGooglePlayAppDetails(packageName);
        } else {
            startActivity(intent);
        }
    }

    public static void openGooglePlayAppDetails(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app: the store's web page is opened
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void openWLANSettings() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * Asks every widget of the given provider to redraw.
     */
    public static void triggerAppWidgetUpdate(Class<?> providerClass) {
        Context context = AppHolder.getContext();
        // Every placed widget of this provider is listed in the broadcast; with none placed the
        // array is empty.
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, providerClass));
        Intent intent = new Intent(context, providerClass);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    private static void startActivity(Intent intent) {
        Activity activity = AppHolder.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise the
            // platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppHolder.getContext().startActivity(intent);
        }
    }
}
