/*
 * Central access point for app-rating and version data, built on the typed helpers it inherits.
 * Callers reach it through getInstance, which needs the public static field to be assigned
 * beforehand. Rating dates, launch counts and version info live in appPrefs. Per-screen
 * first-visit flags live in securePrefs. moveOldKeys copies rating values from an older
 * preferences file into appPrefs and then empties that file.
 */
package com.weldenor.commonutilityandroid.datamanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.weldenor.commonutilityandroid.app.AppHolder;

import com.securepreferences.SecurePreferences;

/**
 * The centralized location to store and retrieve application data
 */
public class BaseDataManager extends AbstractDataManager {

    /**
     * Must be assigned before getInstance is called; nothing in this class sets it.
     */
    public static BaseDataManager instance = null;

    public BaseDataManager(SharedPreferences appPrefs, SecurePreferences securePrefs) {
        super(appPrefs, securePrefs);
    }

    /**
     * Reads the field once into a local, then throws IllegalStateException while it is still null
     * rather than return null.
     */
    public static BaseDataManager getInstance() {
        BaseDataManager instance = BaseDataManager.instance;
        if (instance == null) {
            throw new IllegalStateException("AppDataManager is not initialized, use init() first");
        }
        return instance;
    }

    public long getAppRateInstallDate() {
        return getLong(BaseKeys.APP_RATE_INSTALL_DATE, 0, appPrefs);
    }

    public boolean getAppRateIsFirstTimeShowing() {
        // Defaults to true, so the flag reads as first time until setAppRateIsFirstTimeShowing
        // stores false.
        return getBoolean(BaseKeys.APP_RATE_IS_FIRST_TIME_SHOWING, true, appPrefs);
    }

    public long getAppRateRemindDate() {
        return getLong(BaseKeys.APP_RATE_REMIND_DATE, 0, appPrefs);
    }

    public String getAppVersion() {
        return getString(BaseKeys.APP_VERSION, appPrefs);
    }

    public int getAppVersionCode() {
        // Defaults to 0 when no version code has been stored.
        return getInt(BaseKeys.APP_VERSION_CODE, appPrefs);
    }

    public int getLaunchTimes() {
        return getInt(BaseKeys.APP_RATE_LAUNCH_TIMES, 0, appPrefs);
    }

    /**
     * The key is built from the FIRST_TIME pattern, e.g. "Home" gives "firstTimeNavigated(Home)".
     * An unseen screen reads true; setFirstTimeNavigatingTo stores false under the same key.
     */
    public boolean isFirstTimeNavigatingTo(String fromScreen) {
        return getBoolean(String.format(BaseKeys.FIRST_TIME, fromScreen), true, securePrefs);
    }

    /**
     * Treats 0 as not set, so an install date stored as 0 counts as missing.
     */
    public boolean isSetAppRateInstallDate() {
        return getLong(BaseKeys.APP_RATE_INSTALL_DATE, 0, appPrefs) != 0;
    }

    /**
     * Each value is copied only if present in the old file, so current values are not overwritten
     * with defaults. The old version-code key maps to APP_VERSION_CODE. The old file is cleared
     * only after all copies have been queued.
     */
    public void moveOldKeys() {
        @SuppressLint("CommitPrefEdits")
        SharedPreferences sp = AppHolder.getContext().getSharedPreferences("com.weldenor.apprating.prefs", Context.MODE_PRIVATE);
        // getSharedPreferences needs AppHolder's context to be available when this runs.
        if(sp == null) return;

        if(sp.contains(BaseKeys.APP_RATE_APP_VERSION_CODE))
            setAppVersionCode(sp.getInt(BaseKeys.APP_RATE_APP_VERSION_CODE, 0));
        if(sp.contains(BaseKeys.APP_RATE_IS_FIRST_TIME_SHOWING))
            setAppRateIsFirstTimeShowing(sp.getBoolean(BaseKeys.APP_RATE_IS_FIRST_TIME_SHOWING, true));
        if(sp.contains(BaseKeys.APP_RATE_LAUNCH_TIMES))
            setLaunchTimes(sp.getInt(BaseKeys.APP_RATE_LAUNCH_TIMES, 0));
        if(sp.contains(BaseKeys.APP_RATE_INSTALL_DATE))
            setAppRateInstallDate(sp.getLong(BaseKeys.APP_RATE_INSTALL_DATE, 0));
        if(sp.contains(BaseKeys.APP_RATE_REMIND_DATE))
            setAppRateRemindDate(sp.getLong(BaseKeys.APP_RATE_REMIND_DATE, 0));
        // apply clears the old file asynchronously; the copied values were already queued on
        // appPrefs by the setters above.
        sp.edit().clear().apply();
    }

    public void setAppRateInstallDate(long value) {
        putLong(BaseKeys.APP_RATE_INSTALL_DATE, value, appPrefs);
    }

    public void setAppRateIsFirstTimeShowing(boolean value) {
        putBoolean(BaseKeys.APP_RATE_IS_FIRST_TIME_SHOWING, value, appPrefs);
    }

    public void setAppRateRemindDate(long value) {
        putLong(BaseKeys.APP_RATE_REMIND_DATE, value, appPrefs);
    }

    public void setAppVersion(String value) {
        putString(BaseKeys.APP_VERSION, value, appPrefs);
    }

    public void setAppVersionCode(int value) {
        putInt(BaseKeys.APP_VERSION_CODE, value, appPrefs);
    }

    public void setFirstTimeNavigatingTo(String fromScreen) {
        putBoolean(String.format(BaseKeys.FIRST_TIME, fromScreen), false, securePrefs);
    }

    public void setLaunchTimes(int value) {
        putInt(BaseKeys.APP_RATE_LAUNCH_TIMES, value, appPrefs);
    }

}
