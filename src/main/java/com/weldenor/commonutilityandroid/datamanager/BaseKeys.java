package com.weldenor.commonutilityandroid.datamanager;

/**
 * <h1>BaseKeys</h1>
 * <b>Use case</b><br>
 * This class is used to store all keys associated with preference values.
 */
public class BaseKeys {

    // App Version
    public static final String APP_VERSION = "version";
    public static final String APP_VERSION_CODE = "version_code";
    /**
     * Pattern for String.format with a single %s, the screen name.
     */
    public static final String FIRST_TIME = "firstTimeNavigated(%s)";

    // App Rate
    public static final String APP_RATE_APP_VERSION_CODE = "apprating_app_version";
    public static final String APP_RATE_INSTALL_DATE = "apprating_install_date";
    public static final String APP_RATE_IS_FIRST_TIME_SHOWING = "apprating_is_first_time_showing_app_rate";
    public static final String APP_RATE_LAUNCH_TIMES = "apprating_launch_times";
    /**
     * The value under this key is read and written as the remind date.
     */
    public static final String APP_RATE_REMIND_DATE = "apprating_remind_interval";
}
