/*
 * Static helpers for network plumbing: opening the system Wi‑Fi settings screen, wiring OkHttp
 * builders with a body-level logging interceptor and fixed timeouts, and turning dotted IPv4 text
 * into numbers for range checks. The two logging entry points share one builder routine and differ
 * only in the logger they pass, one of which masks password values. getLocalIpAddress instead
 * scans the device's own interfaces.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import android.app.Activity;
import android.content.Intent;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class NetworkUtils {

    public static void openWifiSettings(Activity activity) {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        activity.startActivity(intent);
    }

    public static void addRequestLogging(okhttp3.OkHttpClient.Builder httpBuilder) {
        applyTimeouts(httpBuilder, NetworkUtils::logRequest);
    }

    private static void logRequest(String data) {
        Timber.v("HTTP_REQUEST :: %s", data);
    }

    // in order to prevent passwords being logged redact password fields
    private static void logTokenRedacted(String data) {
        // Masks any non-empty quoted password value, e.g. {"password" : "abc"} becomes
        // {"password":"?"}; an empty value "" does not match [^"]+ and is left as is.
        Timber.v("TOKEN :: %s", data.replaceAll("\"password\"\\s*:\\s*\"[^\"]+\"", "\"password\":\"?\""));
    }

    public static void addTokenLogging(okhttp3.OkHttpClient.Builder httpBuilder) {
        applyTimeouts(httpBuilder, NetworkUtils::logTokenRedacted);
    }

    /**
     * Adds the BODY-level logging interceptor as well as the timeouts, so calling it twice on one
     * builder adds a second interceptor.
     */
    private static void applyTimeouts(okhttp3.OkHttpClient.Builder httpBuilder, HttpLoggingInterceptor.Logger logger) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpBuilder.addInterceptor(logging);
        httpBuilder.connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
    }

    public static long ipToLong(String ipAddress) {
        String[] octets = ipAddress.split("\\.");
        if (octets.length != 4) {
            return -1;
        }

        long result = 0;
        for (int i = 3; i >= 0; i--) {
            try {
                long octet = Long.parseLong(octets[3 - i]);
                if (octet < 0 || octet > 255) {
                    return -1;
                }
                result |= (octet << (i * 8));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return result;
    }

    /**
     * Inclusive at both ends; false if any string fails to parse, and whenever start lies above
     * end.
     */
    public static boolean isIpInRange(String ipAddress, String startIp, String endIp) {
        long ip = ipToLong(ipAddress);
        long start = ipToLong(startIp);
        long end = ipToLong(endIp);

        if (ip == -1 || start == -1 || end == -1) {
            return false;
        }

        return (ip >= start && ip <= end);
    }

    /**
     * Returns the first non-loopback address of the requested family in interface enumeration
     * order, or "" if none; a colon marks IPv6, e.g. fe80::1%wlan0 becomes FE80::1.
     */
    public String getLocalIpAddress(boolean useIPv4) throws SocketException {
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(intf.getInetAddresses())) {
                if (!address.isLoopbackAddress()) {
                    String sAddr = address.getHostAddress();

                    boolean isIPv4 = sAddr.indexOf(':') < 0;

                    if (useIPv4) {
                        if (isIPv4) return sAddr;
                    } else {
                        if (!isIPv4) {
                            int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                            return delim < 0 ? sAddr.toUpperCase(Locale.ENGLISH) : sAddr.substring(0, delim).toUpperCase(Locale.ENGLISH);
                        }
                    }
                }
            }
        }

        return "";
    }

}
