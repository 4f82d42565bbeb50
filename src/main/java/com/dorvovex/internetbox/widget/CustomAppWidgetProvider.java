/*
 * Drives the devices widget by turning app events into widget states. Other code calls the static
 * notify methods, which broadcast an action back to this class. onReceive then routes each action
 * to a full rebuild, a loading state or a message, and it handles grid taps by opening the home
 * screen or toggling a device. Connectivity is checked first, then login and Starlink pairing, to
 * decide which message wins. Connect and disconnect events are not acted on at once; they are
 * rescheduled through AlarmManager as a networkChanged broadcast.
 */
package com.dorvovex.internetbox.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.WidgetFavouritesAddRemoveDevicesActivity;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.data.AppDataManager;
import app.navigation.MainTab;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import app.widget.WidgetType;
import app.device.util.DeviceUtils;

public class CustomAppWidgetProvider extends AbstractWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(this, "<ENCODED>qyfdbbIUfnOP79TbL1qikXn0wyPlY6c/MCKdzgO+2Hq2i4xVF51JstMhID/jb90u</ENCODED>",
                intent.getAction());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // IDs of every placed instance of this provider; each branch below applies its state to
        // all of them.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context,
                CustomAppWidgetProvider.class));
        // A broadcast with a null action would throw NullPointerException in this switch on
        // String.
        switch (intent.getAction()) {
            case "com.dorvovex.internetbox.internetConnectionAvailable":
            case "com.dorvovex.internetbox.internetDisconnected":
                // Refresh the widget a few seconds later through a networkChanged broadcast
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // The delayed intent targets this class, so it comes back through onReceive as
                // networkChanged.
                Intent networkChangedIntent = new Intent(context, CustomAppWidgetProvider.class);
                networkChangedIntent.setAction("com.dorvovex.internetbox.networkChanged");
                PendingIntent pendingIntent =
                        PendingIntent.getBroadcast(context, 0, networkChangedIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                // With the same request code and FLAG_UPDATE_CURRENT, a later event reuses this
                // PendingIntent and set replaces the earlier alarm. A disconnect followed by a
                // reconnect 3 s later leaves one refresh, 8 s after the reconnect. RTC alarms do
                // not wake a sleeping device.
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis()
                        + 8000L, pendingIntent);
                break;

            // Priority: no connection first, then logged in and paired with Starlink. Otherwise
            // onUpdate rechecks the conditions and also checks login and the pending count.
            case "com.dorvovex.internetbox.networkChanged":
                if (!NetworkChangeReceiver.isConnected()) {
                    showMessage(context, appWidgetManager, appWidgetIds,
                            R.string.ConnectToInternetBoxToUseWidget);
                } else if (AppAccessor.getApp().isLoggedIn() && DeviceInfo.isPairedWithStarlink()) {
                    showMessage(context, appWidgetManager, appWidgetIds,
                            R.string.WidgetIsDisabledForStarlink);
                } else {
                    onUpdate(context, appWidgetManager, appWidgetIds);
                }
                break;

            // Rebuilds fully, then overlays only the Starlink message. Unlike onUpdate, it shows
            // no login, connect or empty-list message.
            case "com.dorvovex.internetbox.pairNasFinished":
                updateWidgets(context, appWidgetManager, appWidgetIds, WidgetType.DEVICES_WIDGET,
                        CustomAppWidgetProvider.class);
                if (NetworkChangeReceiver.isConnected()) {
                    if (AppAccessor.getApp().isLoggedIn()) {
                        if (DeviceInfo.isPairedWithStarlink()) {
                            showMessage(context, appWidgetManager, appWidgetIds,
                                    R.string.WidgetIsDisabledForStarlink);
                        }
                    }
                }
                break;

            case "com.dorvovex.internetbox.unpairNasFinished":
                showMessage(context, appWidgetManager, appWidgetIds,
                        R.string.PleaseLogInToDorvovexHome);
                break;

            // With no pending items the message shows. Otherwise showLoading notifies the grid so
            // it reloads without the deleted item.
            case "com.dorvovex.internetbox.itemDeleted":
                if (DeviceUtils.getPendingCount() == 0) {
                    showMessage(context, appWidgetManager, appWidgetIds,
                            R.string.AddDevicesToShowThemInWidget);
                } else {
                    showLoading(context, appWidgetManager, appWidgetIds,
                            WidgetFavouritesAddRemoveDevicesActivity.class);
                }
                break;

            case "com.dorvovex.internetbox.itemAdded":
            case "com.dorvovex.internetbox.itemStateChanged":
                showLoading(context, appWidgetManager, appWidgetIds,
                        WidgetFavouritesAddRemoveDevicesActivity.class);
                break;

            // The template from createItemClickIntent carries no extras, so showMore and itemId
            // come from the tapped item's fill-in intent. A missing showMore counts as false.
            case "com.dorvovex.internetbox.widgetItemClicked":
                boolean showMore = intent.getBooleanExtra(
                        "showMore", false);
                if (showMore) {
                    launchHomeActivity(context);
                } else {
                    String itemId = intent.getStringExtra("itemId");
                    toggleDevice(itemId);
                }
                break;

            default:
                // Standard widget broadcasts go to AppWidgetProvider, which dispatches them to
                // onUpdate, onAppWidgetOptionsChanged and onDisabled.
                super.onReceive(context, intent);
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity context.
     * CLEAR_TASK discards the existing task, so the app opens fresh on the home devices tab.
     */
    public final void launchHomeActivity(Context context) {
        Class<?> activityClass =
                NavigationUtils.getMainNavigationClass();
        Intent showIntent = new Intent(context, activityClass);
        showIntent.putExtra("NAVIGATION_LEVEL", MainTab.HOME_DEVICES.name());
        showIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(showIntent);
    }

    /**
     * Runs when the widget is resized. It only refreshes that one widget with the loading state,
     * and only when it is connected, logged in and has pending items; otherwise the views stay
     * unchanged.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        if (NetworkChangeReceiver.isConnected()) {
            if (AppAccessor.getApp().isLoggedIn()) {
                if (DeviceUtils.getPendingCount() > 0) {
                    Log.d(this, "<ENCODED>NCl3oSw8pUx5bHBSudO8lx3lSf7CkKm8ApeBj01KiqeA4YprZineJrPQJ9DK2p0f</ENCODED>");
                    showLoading(context, appWidgetManager,
                            new int[]{appWidgetId},
                            WidgetFavouritesAddRemoveDevicesActivity.class);
                }
            }
        }
    }

    /**
     * The full rebuild comes first so the adapter and click templates exist; a partial update then
     * picks the state. Not connected gives the connect message. Connected but logged out gives the
     * login message. Starlink-paired gives the disabled message. Otherwise it shows loading when
     * items are pending, or the add-devices message.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(this, "<ENCODED>CjKqyXkAIszvZrmQVatY6/2Yf1CEDGocLvr2iawzpXQ=</ENCODED>");
        updateWidgets(context, appWidgetManager, appWidgetIds, WidgetType.DEVICES_WIDGET,
                CustomAppWidgetProvider.class);
        if (NetworkChangeReceiver.isConnected()) {
            if (AppAccessor.getApp().isLoggedIn()) {
                if (DeviceInfo.isPairedWithStarlink()) {
                    showMessage(context, appWidgetManager, appWidgetIds,
                            R.string.WidgetIsDisabledForStarlink);
                } else {
                    if (DeviceUtils.getPendingCount() > 0) {
                        showLoading(context, appWidgetManager, appWidgetIds,
                                WidgetFavouritesAddRemoveDevicesActivity.class);
                    } else {
                        showMessage(context, appWidgetManager, appWidgetIds,
                                R.string.AddDevicesToShowThemInWidget);
                    }
                }
            } else {
                showMessage(context, appWidgetManager, appWidgetIds,
                        R.string.PleaseLogInToDorvovexHome);
            }
        } else {
            showMessage(context, appWidgetManager, appWidgetIds,
                    R.string.ConnectToInternetBoxToUseWidget);
        }
    }

    /**
     * Called when the last instance is removed. Clearing the stored favourites key means a newly
     * placed widget starts empty.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        Log.d(this, "<ENCODED>2pv6eQR2C0R7FeGon6uJtRPWlMpCOmqhOb8TebabqzCfml52+9XIj1lRRXXiqM4C</ENCODED>");
        AppDataManager.getInstance().clearKey("devicesWidgetFavourites");
    }

    /**
     * Does nothing when the device is not found, not turnable or locked. For a grouped device it
     * flips the group leader, based on the leader's own on state rather than the tapped device's.
     */
    public final void toggleDevice(String deviceId) {
        Device device = AppAccessor.getNetworkService().findDevice(deviceId);
        if (device != null && DeviceUtils.isTurnable(device)) {
            if (!device.isLocked()) {
                if (DeviceUtils.isSyladexGrouped(device)) {
                    Device groupLeader = DeviceUtils.getGroupLeader(device);
                    DeviceUtils.setDeviceOn(groupLeader, !groupLeader.isOn());
                } else {
                    DeviceUtils.setDeviceOn(device, !device.isOn());
                }
            }
        }
    }

    /**
     * Each notify method sends an explicit broadcast to this class, and onReceive handles it.
     */
    public static void notifyPairNasFinished() {
        sendActionBroadcast("com.dorvovex.internetbox.pairNasFinished",
                CustomAppWidgetProvider.class);
    }

    public static void notifyUnpairNasFinished() {
        sendActionBroadcast("com.dorvovex.internetbox.unpairNasFinished",
                CustomAppWidgetProvider.class);
    }

    public static void notifyItemDeleted() {
        sendActionBroadcast("com.dorvovex.internetbox.itemDeleted",
                CustomAppWidgetProvider.class);
    }

    public static void notifyItemStateChanged() {
        sendActionBroadcast("com.dorvovex.internetbox.itemStateChanged",
                CustomAppWidgetProvider.class);
    }

    public static void notifyItemAdded() {
        sendActionBroadcast("com.dorvovex.internetbox.itemAdded",
                CustomAppWidgetProvider.class);
    }
}
