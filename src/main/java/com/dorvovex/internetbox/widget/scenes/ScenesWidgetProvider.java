/*
 * Decides what the scenes home-screen widget shows and reacts to broadcasts from the rest of the
 * app. The static register methods send action broadcasts to this provider, and onReceive routes
 * them by action string; actions it does not know go to AbstractWidgetProvider. onUpdate picks one
 * view in a fixed order of checks: connectivity, then login, then Starlink pairing, then whether
 * any favourites exist. It shows either a message or the loading view that leads to
 * WidgetSelectFavoriteScenesActivity. Connectivity events are not acted on at once: each schedules
 * a networkChanged broadcast 8 seconds later, which then redraws every instance. Favourites live
 * in AppDataManager under "sceneWidgetFavourites" and are cleared when the last widget is removed.
 */
package com.dorvovex.internetbox.widget.scenes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.widget.AbstractWidgetProvider;
import com.dorvovex.internetbox.widget.WidgetSelectFavoriteScenesActivity;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.data.AppDataManager;
import app.navigation.MainTab;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import app.widget.WidgetType;

public class ScenesWidgetProvider extends AbstractWidgetProvider {

    /**
     * Each register method broadcasts an action to this provider, and the matching case in
     * onReceive redraws every widget instance.
     */
    public static void registerPairNasFinished() {
        sendActionBroadcast("com.dorvovex.internetbox.pairNasFinished", ScenesWidgetProvider.class);
    }

    public static void registerUnpairNasFinished() {
        sendActionBroadcast("com.dorvovex.internetbox.unpairNasFinished", ScenesWidgetProvider.class);
    }

    public static void registerItemStateChanged() {
        sendActionBroadcast("com.dorvovex.internetbox.itemStateChanged", ScenesWidgetProvider.class);
    }

    public static void registerItemDeleted() {
        sendActionBroadcast("com.dorvovex.internetbox.itemDeleted", ScenesWidgetProvider.class);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A resize redraws only when connected, logged in and holding at least one favourite;
        // otherwise the message already shown stays as it is.
        if (!NetworkChangeReceiver.isConnected() || !(AppAccessor.getApp().isLoggedIn()) || AppDataManager.getInstance().getFavourites("sceneWidgetFavourites").size() < 1) {
            return;
        }
        Log.d(this, "<ENCODED>kjSSLK9RcNTs/jFQzwc0uhL/hjg1G2nUucsl/rZwqlPUj6MVS8ev/ycMhwD+GN24</ENCODED>");
        // Only the resized widget is redrawn, so its single id is wrapped in a one-element array.
        showLoading(context, appWidgetManager, new int[]{appWidgetId}, WidgetSelectFavoriteScenesActivity.class);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d(this, "<ENCODED>xidFhMqC3DM7WzD1c2z/otLY4ifumR9rUe3ZVT6grBtUi3qTqMxLMEexO9v5y9U8</ENCODED>");
        // Android calls onDisabled when the last instance is removed, so a widget added later
        // starts with no favourites and, once online and logged in, shows the add-scenes message.
        AppDataManager.getInstance().clearKey("sceneWidgetFavourites");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(this, "<ENCODED>1aAYWPIylq5uXgvl6y5WUe6+1GAPY58wRnihkcZPBfpMfgAIK+QB7km7/eDpDrcH</ENCODED>", intent.getAction());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Every branch below acts on all instances of this provider, not only on the widget that
        // sent the intent.
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, ScenesWidgetProvider.class));
        switch (intent.getAction()) {
            case "com.dorvovex.internetbox.widgetItemClicked": {
                // The "show more" cell opens the app on the scenes tab instead of running a scene.
                if (intent.getBooleanExtra("showMore", false)) {
                    startConfigureFavourites(context);
                } else {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ExecuteScene));
                    String itemID = intent.getStringExtra("itemId");
                    // A click without an item id still counts as a scene execution in analytics
                    // but sends nothing to the box.
                    if (itemID != null) {
                        AppAccessor.getNetworkService().sendRaw(itemID);
                    }
                }
                break;
            }
            case "com.dorvovex.internetbox.networkChanged": {
                // Offline and Starlink redraw with their message, and connected and not Starlink
                // rebuilds the widget. Connected and logged-out keeps the current content.
                if (!NetworkChangeReceiver.isConnected()) {
                    showMessage(context, appWidgetManager, ids, R.string.ConnectToInternetBoxToUseWidget);
                } else if (AppAccessor.getApp().isLoggedIn()) {
                    if (DeviceInfo.isPairedWithStarlink()) {
                        showMessage(context, appWidgetManager, ids, R.string.WidgetIsDisabledForStarlink);
                    } else {
                        onUpdate(context, appWidgetManager, ids);
                    }
                }
                break;
            }
            case "com.dorvovex.internetbox.internetConnectionAvailable":
            case "com.dorvovex.internetbox.internetDisconnected": {
                // Re-evaluate the connection state a few seconds later
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent(context, ScenesWidgetProvider.class);
                i.setAction("com.dorvovex.internetbox.networkChanged");
                // Request code 0 and FLAG_UPDATE_CURRENT give every event the same PendingIntent.
                // AlarmManager.set cancels a pending alarm for the same PendingIntent, so a burst
                // of connect and disconnect events collapses into one check 8 seconds after the
                // last one. RTC does not wake the device, so a sleeping device runs the check when
                // it next wakes.
                PendingIntent p = PendingIntent.getBroadcast(context, 0, i,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 8000, p);
                break;
            }

            case "com.dorvovex.internetbox.pairNasFinished": {
                // Widgets are rebuilt first, and the Starlink message then replaces the rebuilt
                // content when the box is paired with Starlink.
                updateWidgets(context, appWidgetManager, ids, WidgetType.SCENES_WIDGET, ScenesWidgetProvider.class);
                if (NetworkChangeReceiver.isConnected() && AppAccessor.getApp().isLoggedIn()) {
                    if (DeviceInfo.isPairedWithStarlink()) {
                        showMessage(context, appWidgetManager, ids, R.string.WidgetIsDisabledForStarlink);
                    }
                }
                break;
            }

            case "com.dorvovex.internetbox.itemStateChanged":
            case "com.dorvovex.internetbox.itemAdded": {
                // A changed or added item may alter the favourites list, so the list view is
                // reloaded.
                showLoading(context, appWidgetManager, ids, WidgetSelectFavoriteScenesActivity.class);
                break;
            }

            case "com.dorvovex.internetbox.itemDeleted": {
                // A deletion can remove the last favourite, in which case the add-scenes prompt
                // replaces the empty list.
                if (AppDataManager.getInstance().getFavourites("sceneWidgetFavourites").isEmpty()) {
                    showMessage(context, appWidgetManager, ids, R.string.AddScenesToShowThemInWidget);
                } else {
                    showLoading(context, appWidgetManager, ids, WidgetSelectFavoriteScenesActivity.class);
                }
                break;
            }

            case "com.dorvovex.internetbox.unpairNasFinished": {
                // After unpairing, the widget asks the user to log in again.
                showMessage(context, appWidgetManager, ids, R.string.PleaseLogInToDorvovexHome);
                break;
            }

            default: {
                super.onReceive(context, intent);
                break;
            }

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(this, "<ENCODED>7DCatmqpR0tKOHLXdufrm0D5wLpVCuK/icK5eRMWsR4=</ENCODED>");
        // updateWidgets runs before the state checks, and one message or the loading view then
        // replaces what it drew. For example, connected, logged in, not on Starlink and with zero
        // favourites ends on AddScenesToShowThemInWidget.
        updateWidgets(context, appWidgetManager, appWidgetIds, WidgetType.SCENES_WIDGET, ScenesWidgetProvider.class);
        if (NetworkChangeReceiver.isConnected()) {
            if (AppAccessor.getApp().isLoggedIn()) {
                if (DeviceInfo.isPairedWithStarlink()) {
                    showMessage(context, appWidgetManager, appWidgetIds, R.string.WidgetIsDisabledForStarlink);
                } else if (AppDataManager.getInstance().getFavourites("sceneWidgetFavourites").size() > 0) {
                    showLoading(context, appWidgetManager, appWidgetIds, WidgetSelectFavoriteScenesActivity.class);
                } else {
                    showMessage(context, appWidgetManager, appWidgetIds, R.string.AddScenesToShowThemInWidget);
                }

            } else {
                showMessage(context, appWidgetManager, appWidgetIds, R.string.PleaseLogInToDorvovexHome);
            }
        } else {
            showMessage(context, appWidgetManager, appWidgetIds, R.string.ConnectToInternetBoxToUseWidget);
        }
    }

    /**
     * Opens the main navigation on the HOME_SCENES tab. NEW_TASK is required because a receiver's
     * context is not an Activity, and CLEAR_TASK with CLEAR_TOP drops any existing task, so the
     * app opens fresh on that tab.
     */
    public final void startConfigureFavourites(Context context) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ConfigureScenesFavourites));
        Intent intent = new Intent(context, NavigationUtils.getMainNavigationClass());
        intent.putExtra("NAVIGATION_LEVEL", MainTab.HOME_SCENES.name());
        intent.putExtra("NAVIGATION_FAST", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

}
