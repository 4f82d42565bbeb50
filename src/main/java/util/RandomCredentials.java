/*
 * Static string, time and random-value helpers: random logins, passwords and emails, timer and
 * duration text, and small string edits. Each method stands alone, except that msToTimer builds on
 * getTimeStr and twoDigit, and generateRandomPassword builds on getRandomString.
 */
package util;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RandomCredentials {

    /**
     * Current time of day in the default time zone, e.g. "14:03:07.045".
     */
    public static String date2Str() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
        return sdf.format(date);
    }

    /**
     * "hELLO" gives "Hello"; a null string throws.
     */
    public static String firstUpperCase(String string) {
        if (string.isEmpty()) {
            return string;
        } else {
            return Character.toUpperCase(string.charAt(0)) + string.substring(1).toLowerCase();
        }
    }

    /**
     * Setting the minimum and maximum to the same value pads and rounds to exactly that many
     * fraction digits in the default locale, e.g. 2.5 with 2 gives "2.50" in an English locale.
     */
    public static String formatDouble(Double val, int fraction) {
        NumberFormat fnum = DecimalFormat.getInstance();
        fnum.setMaximumFractionDigits(fraction);
        fnum.setMinimumFractionDigits(fraction);
        return fnum.format(val).toString();
    }

    public static String generateRandomEmail() {
        String randomLogin = UUID.randomUUID().toString().toUpperCase();
        return randomLogin + "@mail.example";
    }

    public static String generateRandomPassword() {
        // 12 characters: 8 lowercase letters, 2 uppercase letters and 2 digits.
        return getRandomString(12, 2, 2);
    }

    public static String generateRandomUser() {
        // 32 lowercase hex digits.
        return UUID.randomUUID().toString().replace("-", "").toLowerCase();
    }

    public static String[] getAlphabetAsArray() {
        // 27 one-character strings, with "#" first.
        String[] alphabet = new String[getAlphabet().length()];
        for (int i = 0; i < getAlphabet().length(); i++) {
            alphabet[i] = getAlphabet().substring(i, i + 1);
        }
        return alphabet;
    }

    public static String getAlphabet() {
        return "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    }

    public static long getDaysBetween(long daysFrom, long daysTo) {
        long oneDayMs = 24 * 60 * 60 * 1000;

        // Integer division drops partial days, e.g. 36 hours gives 1.
        return (daysTo - daysFrom) / oneDayMs;
    }

    public static String getRandomString(int length, int upper, int digits) {
        String letters = "abcdefghijklmnopqrstuvwxyz";
        String upperLetters = letters.toUpperCase();
        String numbers = "0123456789";

        char letterArray[] = letters.toCharArray();
        char upperLetterArray[] = upperLetters.toCharArray();
        char numbersArray[] = numbers.toCharArray();

        // When upper plus digits exceeds length this is negative, the lowercase loop is skipped,
        // and the result has upper plus digits characters.
        int lower = length - upper - digits;
        StringBuilder sb = new StringBuilder();
        Random r = new SecureRandom();

        for (int i = 0; i < lower; i++) {
            sb.append(letterArray[r.nextInt(letterArray.length)]);
        }
        for (int i = 0; i < upper; i++) {
            char rand = upperLetterArray[r.nextInt(upperLetterArray.length)];
            // The bound sb.length() + 1 lets the insert land at either end, spreading the
            // uppercase letters and then the digits among the lowercase ones.
            sb.insert(r.nextInt(sb.length() + 1), rand);
        }
        for (int i = 0; i < digits; i++) {
            char rand = numbersArray[r.nextInt(numbersArray.length)];
            sb.insert(r.nextInt(sb.length() + 1), rand);
        }

        return sb.toString();
    }

    public static String getTag(Object obj) {
        if (obj != null) {
            if (obj instanceof String) {
                return (String) obj;
            } else {
                Class<?> clazz = obj.getClass();
                String tag = clazz.getSimpleName();
                if (!tag.isEmpty()) {
                    return tag;
                } else {
                    // Anonymous classes have an empty simple name, so their Class.toString is used
                    // instead.
                    return clazz.toString();
                }
            }
        } else {
            return "";
        }
    }

    public static String getTimeFromDate(Date start) {
        Date stop = new Date();

        long millis = stop.getTime() - start.getTime();
        long seconds = millis / 1000;
        // E.g. 1234 ms gives "1.234s".
        return seconds + "." + String.format("%03d", millis % 1000) + "s";
    }

    /**
     * (1, 5, 9) gives "1:05:09"; with no hours, (0, 5, 9) gives "5:09".
     */
    public static String getTimeStr(int h, int m, int s) {
        String timeStr = "";
        if (h > 0) {
            timeStr += h + ":" + twoDigit(m);
        } else {
            timeStr += m;
        }
        timeStr += ":" + twoDigit(s);
        return timeStr;
    }

    public static String getTimeToHours(long duration) {
        String desc;

        // duration is in minutes: 120 gives "2 h" and 135 gives "2 h 15 min".
        if (duration % 60 == 0) {
            desc = String.format("%d h", TimeUnit.MINUTES.toHours(duration));
        } else {
            desc = String.format("%d h %d min", TimeUnit.MINUTES.toHours(duration), duration - TimeUnit.MINUTES.toHours(duration) * 60);
        }

        return desc;
    }

    public static int getTimestamp(int h, int m, int s, int milis) {
        // Uses int arithmetic, so values above about 596 hours wrap around.
        return h * 60 * 60 * 1000 + m * 60 * 1000 + s * 1000 + milis;
    }

    public static boolean isAsciiPrintable(char ch) {
        return ch >= 32 && ch < 127;
    }

    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }

    public static String matchToPattern(String input, String pattern, int group) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(input);
        if (m.find()) {
            return m.group(group);
        } else {
            return null;
        }
    }

    public static String msToTimer(long milliseconds) {
        String finalTimerString;

        boolean negative;

        if (milliseconds < 0) {
            negative = true;
        } else {
            negative = false;
        }

        // The sign is kept in negative and added back at the end, so -3,725,000 ms becomes
        // "-1:02:05".
        milliseconds = Math.abs(milliseconds);

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        finalTimerString = getTimeStr(hours, minutes, seconds);

        if (negative) {
            finalTimerString = "-" + finalTimerString;
        }

        return finalTimerString;
    }

    public static String prepareMacAddress(String macAddress) {
        if (macAddress != null) {
            // A string shorter than 12 characters throws StringIndexOutOfBoundsException.
            macAddress = macAddress.substring(0, 12); // keep only the first 12 characters
            // "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF"; the lookahead stops a colon after the
            // last pair.
            return macAddress.replaceAll("..(?!$)", "$0:"); // reformat
        } else {
            return "";
        }
    }

    public static String removeLastChar(String s) {
        return removeLastChar(s, 1);
    }

    public static String removeLastChar(String s, int charCnt) {
        // A null or too-short string comes back unchanged; ("abc", 2) gives "a".
        return (s != null && s.length() >= charCnt) ? s.substring(0, s.length() - charCnt) : s;
    }

    public static String replaceFirst(String original, int postion, String replacement) {
        // Replaces the first postion characters: ("abcdef", 2, "XY") gives "XYcdef", and a
        // position at or past the end gives only the replacement.
        return replacement + (original.length() > postion ? original.substring(postion) : "");
    }

    public static String shuffle(String input) {
        char a[] = input.toCharArray();
        // Each index is swapped with a random index anywhere in the array, using Math.random.
        for (int i = 0; i < a.length; i++) {
            int j = (int) (Math.random() * a.length);
            char temp = a[i];
            a[i] = a[j];
            a[j] = temp;
        }
        return new String(a);
    }

    public static long trimToDay(long millis) {
        long oneDayMs = 24 * 60 * 60 * 1000;
        // For non-negative millis this is the start of the UTC day, e.g. 90,000,000 gives
        // 86,400,000.
        return millis - (millis % oneDayMs);
    }

    public static String twoDigit(int num) {
        // 7 gives "07"; values of 10 and above are unchanged.
        return (num < 10 ? "0" : "") + num;
    }
}
