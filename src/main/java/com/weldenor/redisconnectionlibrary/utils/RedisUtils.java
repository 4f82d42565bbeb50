/*
 * Small helpers for Redis traffic: reading a whole InputStream into one string, and converting
 * between boolean values and the strings "on"/"off" and "start"/"stop".
 */
package com.weldenor.redisconnectionlibrary.utils;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RedisUtils {

    /**
     * Lines are appended without separators, so "a\nb" reads as "ab". The default charset is used.
     * On an IOException the text read so far is returned. Closing the reader in finally also
     * closes the given stream.
     */
    public static String readStream(final InputStream in) {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(in));
            for (String line; (line = r.readLine()) != null; ) {
                sb.append(line);
            }
        } catch (IOException e) {
            Log.w("RedisUtils", e);
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    Log.w("RedisUtils", e);
                }
            }
        }
        return sb.toString();
    }

    public static boolean parseBoolean(String value) {
        // Matching ignores case. Anything other than "on", "true" or "1" is false, and a null
        // value throws.
        value = value.toLowerCase();
        return value.equals("on") || value.equals("true") || value.equals("1");
    }

    public static String toOnOff(boolean value) {
        return value ? "on" : "off";
    }

    public static String toStartStop(boolean value) {
        return value ? "start" : "stop";
    }
}
