package com.dorvovex.swisscomutils.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import org.apache.http.client.HttpClient;

/**
 * Utilities of the older screens: the app's version name and a direct HTTP client, built by the
 * common BaseUtils.
 */
public class BaseUtils extends com.weldenor.commonutilityandroid.utils.BaseUtils {

    /**
     * The installed version name, or null when the package cannot be found.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A client with the given connect and read timeout in milliseconds, without the
     * "Expect: 100-continue" handshake.
     */
    public static HttpClient getHttpClient(int timeout) {
        return getHttpClient(timeout, false);
    }
}
