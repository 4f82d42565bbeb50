/*
 * Gives the current time as epoch milliseconds, as their decimal text, or formatted with a
 * pattern.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static long currentTimeMillis() {
        Date date = new Date();

        return date.getTime();
    }

    public static String currentTimeString() {
        return String.valueOf(currentTimeMillis());
    }

    public static String formatNow(String format) {
        // Uses the default locale and time zone; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date();
        return sdf.format(date);
    }
}
