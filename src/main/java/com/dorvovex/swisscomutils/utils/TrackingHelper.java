/*
 * Configures the Adobe ADMS measurement singleton and sends page-view hits through it.
 * configureAppMeasurement must run first. It stores the application in a static field, picks the
 * report suite, server and SSL from the DEBUG flag, records launch counters in shared preferences
 * as eVars, and then goes online or offline depending on whether the license was accepted. The
 * activity lifecycle, online/offline and page-tracking helpers all go to the same shared instance,
 * and their logging reads the stored application.
 */
package com.dorvovex.swisscomutils.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.dorvovex.swisscomutils.DorvovexApplication;

import java.util.Date;
import com.weldenor.commonutilityandroid.log.Log;

public class TrackingHelper
{
    public static final String NAS_CHANNEL = "NAS";

    public static final String Settings_CHANNEL = "Settings";

    public static final String GENERIC_CHANNEL = "Generic";

    private static final String TRACKING_SERVER_DEV = "o.metrics.example";

    private static final String TRACKING_SERVER_PROD = "so.metrics.example";

    private static final String RSID_PROD = "YOUR_REPORT_SUITE_ID_PROD";

    private static final String RSID_DEV = "YOUR_REPORT_SUITE_ID_DEV";

    private static final String TAG = "TrackingHelper";

    /**
     * Decides the report suite, tracking server and SSL setting; with NONE, trackPageEntryEvent
     * only logs locally instead of sending a hit.
     */
    public enum TrackingType
    {
        NONE, DEV, PROD
    }

    /**
     * Each constant carries the string that toString returns, and that string is sent as the app
     * state of a tracked hit.
     */
    public enum Page
    {
        HOMESCREEN("Homescreen"),

        PASSWORD_RECOVERY("passwordRecovery"),

        PASSWORD_RECOVERY_DISABLE("passwordRecoveryDisable"),

        ALL_FILES("AllFiles"),

        PHOTOS("AllPhotos/Photos"),
        PHOTOS_FOLDERS("AllPhotos/Folders"),
        VIDEOS("AllVideos"),
        MUSIC_ARTIST("AllMusic/Artist"),
        MUSIC_SONG("AllMusic/Song"),

        MUSIC_ALBUM("AllMusic/Album"),

        SETTINGS("settings"),
        DISCONNECT("settings/Logout"),
        CACHE("settings/Cache"),
        GTC("settings/GTC"),
        ACCEPT_GTC("acceptedGtc"),
        SEND_FILE("sendFile"),
        BACKGROUND_PLAY("backgroundPlay"),
        SETTINGS_HOMESCREEN("SettingsHomeScreen"),
        SETTINGS_BUTTON_WLAN("ClickSettingsButtonOnWLAN"),
        SETTINGS_BUTTON_3G("ClickSettingsButtonOn3G"),

        DEVICES("Devices"),
        DEVICES_CHANGE_ICON("DevicesChangeIcon"),

        WLAN("WLAN"),
        WLAN_STATE_SWITH("WLANStateSwitch"),
        WLAN_NAME_CHANGED_COMBINED("WLANNameChangedCombined"),
        WLAN_NAME_CHANGED_2_4("WLANNameChanged2.4"),
        WLAN_NAME_CHANGED_5("WLANNameChanged5"),
        WLAN_SETTINGS("WLANSettings"),
        WLAN_SCHEDULER("WLANScheduler"),
        WLAN_SCHEDULER_ACTIVATED("WLANSchedulerActivated"),
        WLAN_GUEST("WLANGuest"),
        WLAN_GUEST_STATE_SWITCH("WLANGuestStateSwitch"),
        WLAN_GUEST_SHOW_CREDENTIALS("WLANGuestShowCredentials"),

        PHONEBOOK("Phonebook"),
        PHONEBOOK_INTERNET_BOX("PhonebookInternet-Box"),
        PHONEBOOK_EXPORT("PhonebookExport"),
        PHONEBOOK_EXPORT_DONE("PhonebookExportDone"),

        PARENTAL_CONTROL("ParentalControl"),
        PARENTAL_CONTROL_DEVICE("ParentalControlDevice"),

        SPEEDTEST("SpeedTest"),
        SPEEDTEST_DONE("SpeedTestDone"),
        SPEEDTEST_OPTIMISATION("SpeedTestOptimisation"),

        CENTRAL_STORAGE_TURN_ON("CentralStorageTurnedOn"),

        SETTINGS_PASSWORD_RECOVERY("PasswordRecovery"),

        CLICK_MENU("ClickMenu"),

        HOMESCREEN_PAIRED("HomescreenPaired"),

        HOMESCREEN_NOT_PAIRED("HomescreenNotPaired"),

        PIN_CODE_ACTIVATED("PINCodeActivated"),

        HELP("HelpClicked");

        Page(String name)
        {
            this.name = name;
        }

        String name = "";

        @Override
        public String toString()
        {
            return name;
        }
    }

    /**
     * Set by configureAppMeasurement and read by configureTimeAnalytics and logTrackingQueue, so
     * those need configuration to have run first.
     */
    private static DorvovexApplication app;

    private static final String TIME_OPENED = "TimeOpened";

    private static final String FIRST_OPENED_DATE = "FirstOpenedDate";

    private static final String LAST_OPENED_DATE = "LastOpenedDate";

    private static final String TOTAL_TIMES = "TotalTimes";

    /**
     * Marker default for the last-opened date, meaning no launch has been stored yet.
     */
    private static final int DATE_NOT_DEFINED = -1;

    /**
     * Fixed when the class loads: DEV when DorvovexApplication.DEBUG is true, otherwise PROD.
     */
    private static final TrackingType trackingType = DorvovexApplication.DEBUG ? TrackingType.DEV : TrackingType.PROD;

    /**
     * Upper bound on hits the library queues while offline tracking is enabled.
     */
    private static final int OFFLINE_HIT_LIMIT = 1000;

    public static void configureAppMeasurement(DorvovexApplication app)
    {
        TrackingHelper.app = app;

        final ADMS_Measurement sharedInstance = ADMS_Measurement.sharedInstance(app);
        sharedInstance.setReportSuiteIDs(trackingType == TrackingType.PROD ? RSID_PROD : RSID_DEV);
        sharedInstance.setTrackingServer(trackingType == TrackingType.PROD ? TRACKING_SERVER_PROD : TRACKING_SERVER_DEV);
        // SSL is used only for the PROD server.
        sharedInstance.setSSL(trackingType == TrackingType.PROD);
        sharedInstance.setDebugLogging(false);
        // Hits tracked while offline are queued (up to OFFLINE_HIT_LIMIT) rather than sent
        // immediately.
        sharedInstance.setOfflineTrackingEnabled(true);
        sharedInstance.setOfflineHitLimit(OFFLINE_HIT_LIMIT);
        sharedInstance.setChannel(NAS_CHANNEL);
        // Runs before online/offline is chosen, so the launch eVars are already set on the shared
        // instance when hits are sent.
        configureTimeAnalytics(sharedInstance);

        // Until the license is accepted the instance stays offline, so hits are only queued.
        if (app.isLicenseAccepted())
        {
            setOnline();
        }
        else
        {
            setOffline();
        }
    }

    /**
     * Counts launches: the total counter rises on every call, while timeOpenedCount rises at most
     * once per calendar day. On the first run the first-opened date defaults to now and is then
     * saved, so later runs keep measuring from it.
     */
    private static void configureTimeAnalytics(final ADMS_Measurement sharedInstance)
    {
        String versionName = BaseUtils.getAppVersion(app);

        long firstOpenedDate;

        long lastOpenedDate;

        int timeOpenedCount;

        int totalTimeOpenedCount;

        boolean newDay;

        final Date now = new Date();

        final long currentDate = now.getTime();

        SharedPreferences prefs = app.getAppPrefs();

        firstOpenedDate = prefs.getLong(FIRST_OPENED_DATE, currentDate);

        lastOpenedDate = prefs.getLong(LAST_OPENED_DATE, DATE_NOT_DEFINED);

        timeOpenedCount = prefs.getInt(TIME_OPENED, 0);

        totalTimeOpenedCount = prefs.getInt(TOTAL_TIMES, 0);

        totalTimeOpenedCount++;

        // On the first run there is no previous launch, so the last date is taken as now and the
        // launch counts as a new day.
        if (lastOpenedDate == DATE_NOT_DEFINED)
        {
            lastOpenedDate = currentDate;
            newDay = true;
        }
        else
        {
            newDay = false;
        }

        // Both day gaps are computed before lastOpenedDate is overwritten below, so
        // daysSinceLastOpened measures the gap to the previous launch.
        long daysSinceFirstOpened = BaseTextUtils.getDaysBetween(firstOpenedDate, currentDate);

        long daysSinceLastOpened = BaseTextUtils.getDaysBetween(lastOpenedDate, currentDate);

        // Compares against today's local midnight built from year, month and day. Example:
        // previous launch yesterday at 23:00 and now 08:00 gives a value earlier than midnight, so
        // newDay is set; a second launch at 10:00 sees 08:00 today, which is not earlier, so the
        // daily count stays.
        if (lastOpenedDate < (new Date(now.getYear(), now.getMonth(), now.getDate()).getTime()))
        {
            // Last time opened was not today
            newDay = true;
        }

        lastOpenedDate = currentDate;

        if (newDay)
        {
            timeOpenedCount++;
        }

        SharedPreferences.Editor edit = prefs.edit();

        edit.putLong(FIRST_OPENED_DATE, firstOpenedDate);

        edit.putLong(LAST_OPENED_DATE, lastOpenedDate);

        edit.putInt(TIME_OPENED, timeOpenedCount);

        edit.putInt(TOTAL_TIMES, totalTimeOpenedCount);

        // commit writes synchronously, so the updated counters are stored before the eVars are
        // set.
        edit.commit();

        // eVars 2 to 6 hold daily opens, days since first launch, days since last launch, total
        // launches and app version.
        sharedInstance.setEvar(2, String.valueOf(timeOpenedCount));
        sharedInstance.setEvar(3, String.valueOf(daysSinceFirstOpened));
        sharedInstance.setEvar(4, String.valueOf(daysSinceLastOpened));
        sharedInstance.setEvar(5, String.valueOf(totalTimeOpenedCount));
        sharedInstance.setEvar(6, versionName);
    }

    /**
     * Gets the shared instance with the activity as context. Any Throwable, including errors from
     * the library, is logged and swallowed so tracking does not break the caller's lifecycle.
     */
    public static void startActivity(Activity activity)
    {
        try
        {
            ADMS_Measurement sharedInstance = ADMS_Measurement.sharedInstance(activity);
            logTrackingQueue(sharedInstance, "startActivity");
            sharedInstance.startActivity(activity);
        }
        catch (Throwable e)
        {
            Log.e(TAG, "Exception in startActivity" + e.getMessage());
        }
    }

    public static void stopActivity(Activity activity)
    {
        try
        {
            // Uses the no-argument accessor, which relies on the instance already created during
            // configuration.
            ADMS_Measurement sharedInstance = ADMS_Measurement.sharedInstance();
            logTrackingQueue(sharedInstance, "stopActivity");
            sharedInstance.stopActivity();
        }
        catch (Throwable e)
        {
            Log.e(TAG, "Exception in stopActivity" + e.getMessage());
        }
    }

    /**
     * Lets queued offline hits be sent; also called by configuration once the license is accepted.
     */
    public static void setOnline()
    {
        try
        {
            ADMS_Measurement sharedInstance = ADMS_Measurement.sharedInstance();
            logTrackingQueue(sharedInstance, "setOnline");
            sharedInstance.setOnline();
        }
        catch (Throwable e)
        {
            Log.e(TAG, "Exception in setOnline" + e.getMessage());
        }
    }

    /**
     * Makes new hits queue locally instead of being sent.
     */
    public static void setOffline()
    {
        try
        {
            ADMS_Measurement sharedInstance = ADMS_Measurement.sharedInstance();
            logTrackingQueue(sharedInstance, "setOffline");
            sharedInstance.setOffline();
        }
        catch (Throwable e)
        {
            Log.e(TAG, "Exception in setOffline" + e.getMessage());
        }
    }

    private static void logTrackingQueue(ADMS_Measurement sharedInstance, String method)
    {
        // Reads the current context from the stored application, so it needs
        // configureAppMeasurement to have run.
        Log.d(TAG, "page=" + app.getCurrentContext() + ", method=" + method);
    }

    /**
     * In NONE mode it logs "channel / page" under the tag tracking-event. Otherwise it sets the
     * app state to the page string and sends one hit. Failures are logged with the page name and
     * swallowed.
     */
    public static void trackPageEntryEvent(String channel, Page page)
    {
        try
        {
            if (trackingType == TrackingType.NONE)
            {
                String title = channel + " / " + page;
                Log.i("tracking-event", title);
            }
            else
            {
                ADMS_Measurement sharedInstance = ADMS_Measurement.sharedInstance();
                sharedInstance.setAppState(page.toString());
                sharedInstance.track();
            }
        }
        catch (Throwable e)
        {
            Log.e(TAG, "Exception in generate analytics report for page " + page + ", msg = " + e.getMessage());
        }
    }
}
