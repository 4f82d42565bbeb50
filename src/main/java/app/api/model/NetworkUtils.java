/*
 * Static helpers for three jobs: opening the system Wi-Fi settings screen, preparing an
 * OkHttpClient.Builder with body-level logging plus fixed timeouts and no proxy, and checking IPv4
 * addresses against a range. The two logging helpers differ only in the logger they pass to
 * applyTimeouts. The token variant masks password values before the text reaches Timber. The
 * instance method getLocalAddress walks the device's network interfaces for the first non-loopback
 * address of the wanted family.
 */
package app.api.model;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkUtils {

    public static void launchWifiSettings(final Activity activity) {
        // Opens the system Wi-Fi settings screen on top of the given activity.
        final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
    }

    public static void addRequestLogging(OkHttpClient.Builder builder) {
        applyTimeouts(builder, new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                Timber.i("HTTP_REQUEST :: %s", s);
            }
        });
    }

    public static void addTokenLogging(OkHttpClient.Builder builder) {
        applyTimeouts(builder, new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                // Rewrites any JSON pair "password" : "value" to "password":"?", so
                // {"user":"a","password": "x1"} is logged as {"user":"a","password":"?"}. An empty
                // value does not match [^"]+ and is left as it is.
                Timber.i("TOKEN :: %s", s.replaceAll("\"password\"\\s*:\\s*\"[^\"]+\"", "\"password\":\"?\""));
            }
        });
    }

    /**
     * Adds a BODY-level logging interceptor with the given logger and sets connect, read and write
     * timeouts to 10 seconds. Proxy.NO_PROXY makes connections direct, so any system proxy is
     * ignored. Interceptors run in the order they were added, so this logger comes after any
     * interceptor the caller added earlier.
     */
    public static void applyTimeouts(OkHttpClient.Builder builder, HttpLoggingInterceptor.Logger logger) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);
    }

    /**
     * Converts a dotted IPv4 string to a long, or -1 if it can't be parsed.
     */
    public static long ipToLong(final String ipString) {
        final String[] ipOctets = ipString.split("\\.");
        // Any count other than four, such as "1.2.3" or "1.2.3.4.5", is rejected. split drops
        // trailing empty parts, so "1.2.3." also fails here.
        if (ipOctets.length != 4) {
            return -1;
        }
        long result = 0;
        for (int i = 3; i >= 0; i--) {
            try {
                final long octet = Long.parseLong(ipOctets[3 - i]);
                // Keeping each octet within 0..255 confines it to its own 8 bits. A valid result
                // therefore fits in 32 unsigned bits and is never negative, so it cannot collide
                // with the -1 sentinel.
                if (octet < 0 || octet > 255) {
                    return -1;
                }
                result |= octet << (i * 8);
            } catch (final NumberFormatException nfe) {
                return -1;
            }
        }
        return result;
    }

    /**
     * Checks if an IPv4 address lies within the given inclusive range.
     */
    public static boolean isIpInRange(final String ip, final String startIp, final String endIp) {
        final long ipLong = ipToLong(ip);
        final long startIpLong = ipToLong(startIp);
        final long endIpLong = ipToLong(endIp);
        return ipLong != -1 && startIpLong != -1 && endIpLong != -1 && ipLong >= startIpLong && ipLong <= endIpLong;
    }

    /**
     * Returns the first non-loopback address of the wanted family in interface enumeration order,
     * or "" when there is none. IPv4 is recognised only by the absence of ':' in the text form.
     */
    public String getLocalAddress(final boolean useIPv4) throws SocketException {
        for (final NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            final List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
            for (final InetAddress addr : addrs) {
                if (!addr.isLoopbackAddress()) {

                    final String sAddr = addr.getHostAddress();
                    final boolean isIPv4 = sAddr.indexOf(':') < 0;

                    if (useIPv4) {
                        if (isIPv4) {
                            return sAddr;
                        }
                    } else {
                        if (!isIPv4) {
                            // drop the IPv6 zone suffix
                            final int delim = sAddr.indexOf('%');
                            // For example, fe80::1a2b%wlan0 becomes FE80::1A2B. Locale.ENGLISH
                            // keeps the upper-casing independent of the device language.
                            return delim < 0 ? sAddr.toUpperCase(Locale.ENGLISH) : sAddr.substring(0, delim).toUpperCase(Locale.ENGLISH);
                        }
                    }
                }
            }
        }

        return "";
    }

}
