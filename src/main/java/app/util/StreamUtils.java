/*
 * Small stream and string helpers: readStream joins every line of a stream, parseBool reads flag
 * strings and toOnOff and toStartStop write flags as words.
 */
package app.util;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {
    public static String readStream(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            // Uses the default charset; readLine strips line breaks, so "a\nb" comes back as "ab".
            br = new BufferedReader(new InputStreamReader(inputStream));
            String line;

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read error the text read so far is returned and the exception is only logged.
            Log.w("RedisUtils", e);
        } finally {
            if (br != null) {
                try {
                    // Closing the reader also closes the caller's stream.
                    br.close();
                } catch (IOException e) {
                    Log.w("RedisUtils", e);
                }
            }
        }

        return sb.toString();
    }

    public static boolean parseBool(String value) {
        // Accepts "on", "true" or "1" in any case; anything else, and null (a key read back after
        // it was removed), is false.
        String lowCase = value == null ? "" : value.toLowerCase();
        return lowCase.equals("on") || lowCase.equals("true") || lowCase.equals("1");
    }

    public static String toOnOff(boolean value) {
        return value ? "on" : "off";
    }

    public static String toStartStop(boolean value) {
        return value ? "start" : "stop";
    }

}
