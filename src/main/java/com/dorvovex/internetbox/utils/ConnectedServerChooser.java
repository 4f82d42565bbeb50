/*
 * Reads and stores two independent index selections through AppDataManager: a server choice and a
 * second mode choice. Each is shown as a name and description taken from parallel string arrays at
 * the stored index. Both preference keys come from string resources parsed as integers. Changing
 * either index restarts the app, the server one after a 400 ms delay.
 */
package com.dorvovex.internetbox.utils;

import android.os.Handler;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AppUtils;

public class ConnectedServerChooser {
    /**
     * Writes the same value as both the domain and the IP address and clears the behind-NAT
     * setting.
     */
    public static void selectServer(String domainAddress) {
        AppDataManager appDataManager = AppDataManager.getAppDataManager();
        appDataManager.setNpDomainAddress(domainAddress);
        appDataManager.setNpIpAddress(domainAddress);
        IBAppHolder.getSettingsController().setBehindNat(false);
    }

    private static int getServerPreferenceKey() {
        // The resource must hold an integer string, otherwise parseInt throws.
        return Integer.parseInt(AppHolder.getString(R.string.settings_key_server_selector));
    }

    public static int getSelectedServerIndex() {
        return AppDataManager.getAppDataManager().getSelectedServerIndex(getServerPreferenceKey());
    }

    public static String getServerName() {
        // The stored index must lie within the array, or the lookup throws.
        return AppHolder.getStringArray(R.array.settings_server_selector_entries)[getSelectedServerIndex()];
    }

    public static String getServerDescription() {
        return AppHolder.getStringArray(R.array.settings_server_selector_entry_descriptions)[getSelectedServerIndex()];
    }

    public static void setServerIndex(int selectedIndex) {
        AppDataManager.getAppDataManager().setSelectedServerIndex(selectedIndex);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the restart follows 400 ms later.
        new Handler().postDelayed(() -> restartApp(), 400);
    }

    private static void restartApp() {
        AppUtils.restart();
    }

    private static int getAlternatePreferenceKey() {
        return Integer.parseInt(AppHolder.getString(R.string.settings_key_qbee_server_selector));
    }

    public static int getSelectedModeIndex() {
        return AppDataManager.getAppDataManager().getSelectedQbeeServerIndex(getAlternatePreferenceKey());
    }

    public static String getModeName() {
        return AppHolder.getStringArray(R.array.settings_server_selector_entries_qbee)[getSelectedModeIndex()];
    }

    public static String getModeDescription() {
        return AppHolder.getStringArray(R.array.settings_server_selector_entry_descriptions_qbee)[getSelectedModeIndex()];
    }

    public static void setModeIndex(int selectedIndex) {
        AppDataManager.getAppDataManager().setSelectedQbeeServerIndex(selectedIndex);
        // Unlike setServerIndex, this restarts at once.
        AppUtils.restart();
    }

}
