/*
 * Static helpers for the network layer: opening the system Wi-Fi settings, fitting an OkHttp
 * client builder with a body-level logging interceptor and fixed timeouts, and parsing and
 * range-checking dotted IPv4 strings. Both attach methods go through applyTimeouts and differ only
 * in where the log lines go; the token sink masks password values first. getLocalHostAddress walks
 * the device's interfaces and returns the first non-loopback address of the requested family.
 */
package nl.symevan.homengti.internal.network;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class NetworkUtils {

    public static void openWifiSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
    }

    public static void attachHttpLogger(OkHttpClient.Builder builder) {
        // Each call adds another interceptor, so attaching loggers twice to one builder logs every
        // exchange twice.
        applyTimeouts(builder, NetworkUtils::logHttpRequest);
    }

    private static void logHttpRequest(String message) {
        Timber.v("HTTP_REQUEST :: %s", message);
    }

    private static void logToken(String token) {
        // mask the password value before logging
        String filteredToken = token.replaceAll("\"password\"\\s*:\\s*\"[^\"]+\"", "\"password\":\"?\"");
        Timber.v("TOKEN :: %s", filteredToken);
    }

    public static void attachTokenLogger(OkHttpClient.Builder builder) {
        applyTimeouts(builder, NetworkUtils::logToken);
    }

    private static void applyTimeouts(OkHttpClient.Builder builder, HttpLoggingInterceptor.Logger logger) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger);
        // BODY level logs headers and full request and response bodies. Each 10 second limit
        // applies separately to connect, read and write.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        builder
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
    }

    // returns -1 if the string is not a valid dotted IPv4 address
    public static long parseIpv4(String ip) {
        String[] octets = ip.split("\\.");
        if (octets.length != 4) {
            return -1;
        }
        long result = 0;
        for (int i = 3; i >= 0; i--) {
            try {
                long val = Long.parseLong(octets[3 - i]);
                if (val < 0 || val > 255) {
                    return -1;
                }
                result |= val << (i * 8);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return result;
    }

    public static boolean isIpInRange(final String candidate, final String start, final String end) {
        long candidateIp = parseIpv4(candidate);
        long startIp = parseIpv4(start);
        long endIp = parseIpv4(end);

        return candidateIp != -1 && startIp != -1 && endIp != -1 && candidateIp >= startIp && candidateIp <= endIp;
    }

    public String getLocalHostAddress(boolean useIPv4) throws SocketException {
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                if (!addr.isLoopbackAddress()) {
                    String sAddr = addr.getHostAddress();

                    // Textual IPv6 forms always contain a colon and IPv4 forms never do, which is
                    // what tells the families apart here.
                    boolean isIPv4 = sAddr.indexOf(':') < 0;

                    if (useIPv4) {
                        if (isIPv4)
                            return sAddr;
                    } else {
                        if (!isIPv4) {
                            int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                            return delim < 0 ? sAddr.toUpperCase(Locale.ENGLISH) : sAddr.substring(0, delim).toUpperCase(Locale.ENGLISH);
                        }
                    }
                }
            }
        }

        // Reached only when no interface has a non-loopback address of the requested family.
        return "";
    }
}
