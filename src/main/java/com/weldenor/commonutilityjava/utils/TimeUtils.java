/*
 * Reads the current wall-clock time as epoch milliseconds, either as a number or as decimal text,
 * or formats it with a SimpleDateFormat pattern in the default locale.
 */
package com.weldenor.commonutilityjava.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils 
    {
    
        public static String currentTimeMillisText() 
            {
                return String.valueOf(currentTimeMillis());
            }

        public static long currentTimeMillis() 
            {
                return new Date().getTime();
            }

        public static String formatCurrentTime(String pattern) 
            {
                // A new formatter is built on each call; an invalid pattern throws
                // IllegalArgumentException.
                SimpleDateFormat sdFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                Date currentDate = new Date();
                return sdFormat.format(currentDate);
            }
    }
