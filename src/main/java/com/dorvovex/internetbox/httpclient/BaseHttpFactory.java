/*
 * Keeps process-wide host settings in static fields: the default box and NAS host names and
 * addresses, an optional custom host, and the active hosts copied from the defaults. getBaseHost
 * gives the NAS base and prefers the custom host. isHostOverridden compares the active hosts with
 * the defaults. The URL getters build server URLs from ConnectedServerChooser. isAllowedRequest
 * decides whether an OkHttp request may go out, based on its Authorization header or its decoded
 * path.
 */
package com.dorvovex.internetbox.httpclient;

import android.net.Uri;
import android.text.TextUtils;

import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.StringUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.log.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import okhttp3.Request;

import org.apache.http.client.HttpClient;

@Deprecated
public class BaseHttpFactory {

    /**
     * Paths that pass isAllowedRequest without the login header. They are compared with the
     * decoded URL path only, so a query string does not affect the match.
     */
    @Getter
    protected static final List<String> allowedPaths = Arrays.asList("/sysbus/DeviceInfo:get");

    @Getter
    protected static String internetboxHost = "internetbox.home";
    @Getter
    protected static String internetboxIp = "192.168.1.1";

    @Getter
    protected static String nasHost = "internetbox-nas.home";
    @Getter
    protected static String nasIp = "192.168.1.161";

    /**
     * Null until setCustomHost is called. While it is null or empty, getBaseHost falls back to
     * activeNasHost.
     */
    private static String customHost;

    /**
     * Copied from the default once at class initialization. A later setInternetboxHost does not
     * change it until resetHost copies the new default.
     */
    private static String activeHost = internetboxHost;
    private static String activeNasHost = nasHost;

    public static String getBaseHost() {
        return StringUtils.isNullOrEmpty(customHost) ? activeNasHost : customHost;
    }

    public static void setCustomHost(String host) {
        customHost = host;
    }

    public static String getActiveHost() {
        return activeHost;
    }

    public static HttpClient createHttpClient(boolean overridePair, boolean getFallback) {
        // overridePair true gives a 10_000 ms timeout and false gives 30_000 ms. getFallback is
        // passed through to Utils.getHttpClient.
        return Utils.getHttpClient(overridePair ? 10 * 1000 : 30 * 1000, getFallback);
    }

    public static String getConnectedServerUrl() {
        return ConnectedServerChooser.getModeName();
    }

    public static String getConnectedAppUrl() {
        // Appends "app" with no separator, so any slash must already end the server URL.
        return getConnectedServerUrl() + "app";
    }

    public static String getFallbackServerUrl() {
        return ConnectedServerChooser.getServerName();
    }

    public static String getFallbackAppUrl() {
        return getFallbackServerUrl() + "app";
    }


    public static void resetHost() {
        activeHost = internetboxHost;
    }

    public static void resetNasHost() {
        activeNasHost = nasHost;
    }

    /**
     * True when either active host differs from its default, for example after setInternetboxHost
     * changed the default and before resetHost copied it.
     */
    public static boolean isHostOverridden() {
        return !activeHost.equals(internetboxHost) || !activeNasHost.equals(nasHost);
    }

    public static void setInternetboxHost(String host) {
        // A null or empty name is ignored and the previous default stays.
        if (!TextUtils.isEmpty(host))
            internetboxHost = host;
    }

    public static void setInternetboxIp(String host) {
        if (!TextUtils.isEmpty(host))
            internetboxIp = host;
    }

    public static boolean isAllowedRequest(Request req) {
        String header = req.header("Authorization");
        // A request whose Authorization header is exactly "X-Sah-Login" is allowed whatever its
        // path.
        if (null != header && header.equals("X-Sah-Login")) {
            return true;
        }

        String apiPath = "";
        try {
            // Uri.decode turns percent escapes back into characters, so "/sysbus/DeviceInfo%3Aget"
            // matches the listed path.
            apiPath = Uri.decode(new URL(req.url().toString()).getPath());
        } catch (MalformedURLException e) {
            Log.e("BaseHttpFactory", e);
        }
        return getAllowedPaths().contains(apiPath);
    }
}
