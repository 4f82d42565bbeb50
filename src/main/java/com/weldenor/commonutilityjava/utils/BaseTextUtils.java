/*
 * Stateless static helpers for strings, random text, numbers and time values, each working only on
 * its arguments apart from those that read the clock or a random source. The time helpers share
 * millisecond arithmetic: msToTimer splits a duration into hours, minutes and seconds and passes
 * them to getTimeStr, which pads with twoDigit. Random credentials come from getRandomString,
 * which draws from SecureRandom, while shuffle uses Math.random.
 */
package com.weldenor.commonutilityjava.utils;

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

public class BaseTextUtils 
    {
    
    /**
     * A String is returned unchanged and any other object yields its class's simple name;
     * anonymous classes have an empty simple name, so their Class.toString() is used instead. Null
     * gives an empty string.
     */
    public static String getTag(final Object tag) 
        {
            if (tag != null) 
                {
                    if (tag instanceof String) 
                        {
                            return (String) tag;
                        }
                    else 
                        {
                            Class clazz = tag.getClass();
                            String className = clazz.getSimpleName();

                            return className.isEmpty() ? clazz.toString() : className;
                        }
                }
            return "";
        }

    /**
     * Uppercases the first char and lowercases the rest, e.g. "hELLO" becomes "Hello"; a null text
     * throws.
     */
    public static String firstUpperCase(String text) 
        {
            String result;

            if (text.isEmpty()) 
                {
                    result = text;
                }
            else 
                {
                    char firstCharacter = text.charAt(0);
                    String otherCharacters = text.substring(1).toLowerCase();
                    result = Character.toUpperCase(firstCharacter) + otherCharacters;
                }

            return result;
        }

    public static String shuffle(String text) 
        {
            char[] chars = text.toCharArray();

            // Each position is swapped with an index drawn from the whole array, possibly itself.
            for (int i = 0; i < chars.length; i++) 
                {
                    int j = (int) (Math.random() * chars.length); // random index

                    char temp = chars[i]; // swap
                    chars[i] = chars[j];
                    chars[j] = temp;
                }

            return new String(chars); 
        }

    public static String getAlphabet() 
        {
            // '#' sits at index 0 ahead of A to Z, so the array form has 27 entries.
            return "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }

    public static String[] getAlphabetAsArray() 
        {
            String alphabetString = getAlphabet();
            String[] result = new String[alphabetString.length()];
            for (int i = 0; i < alphabetString.length(); i++) 
                {
                    // Each entry is a one-character string, in alphabet order.
                    result[i] = alphabetString.substring(i, i + 1);
                }
            return result;
        }

    public static String getExtendedAlphabet() 
        {
            return "#AÀÂÄÆBCÇDEÉÈÊËFGHIÎÏJKLMNOÔÖŒPQRSßTUÙÛÜVWXYŸZ";
        }

    public static String replaceFirst(String text, int offset, String prefix) 
        {
            // Drops the first offset characters and prepends prefix, e.g. ("abcdef", 2, "X") gives
            // "Xcdef"; if text is not longer than offset, only prefix remains.
            return prefix + (text.length() > offset ? text.substring(offset) : "");
        }

    public static String removeLastChar(String text) 
        {
            return removeLastChar(text, 1);
        }

    public static String removeLastChar(String text, int count) 
        {
            // Null text, or text shorter than count, is returned unchanged; count equal to the
            // length gives an empty string.
            if (text != null && text.length() >= count) 
                {
                    text = text.substring(0, text.length() - count);
                }
            return text;
        }

    public static boolean isNumeric(String text) 
        {
            // Digits are required on both sides of a dot, so "1." and ".5" do not match; a null
            // text throws.
            return text.matches("-?\\d+(\\.\\d+)?"); // match a number with optional '-' and decimal.
        }

    public static boolean isAsciiPrintable(char ch) 
        {
            // Accepts codes 32 (space) through 126 (tilde).
            return ch >= 32 && ch < 127;
        }

    public static int getTimestamp(int hour, int minute, int second, int millis) 
        {
            // Example: (1, 2, 3, 4) gives 3,600,000 + 120,000 + 3,000 + 4 = 3,723,004 ms; int
            // arithmetic keeps hours below about 596.
            return hour * 3600_000 + minute * 60_000 + second * 1_000 + millis;
        }

    public static String twoDigit(int num) 
        {
            // Any num below 10 gets a leading zero, e.g. 7 gives "07"; 10 and above are unchanged.
            return (num < 10 ? "0" : "") + num;
        }

    public static String formatDouble(Double value, int precision) 
        {
            // Uses the default locale's format, so grouping and decimal separators follow it; e.g.
            // 1234.5 with precision 2 can give "1,234.50".
            NumberFormat formatter = DecimalFormat.getInstance();
            formatter.setMaximumFractionDigits(precision);
            formatter.setMinimumFractionDigits(precision);

            return formatter.format(value).toString();
        }

    public static String getRandomString(int length, int upperCaseLetterCount, int digitCount) 
        {
            char[] lowercaseLetters = "abcdefghijklmnopqrstuvwxyz".toCharArray();
            char[] uppercaseLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            char[] digits = "0123456789".toCharArray();

            // Lowercase letters fill whatever length remains; if the other two counts exceed
            // length, this is negative, the first loop does nothing, and the result ends up longer
            // than length.
            int lowercaseLetterCount = length - (upperCaseLetterCount + digitCount);

            char c;
            int index;

            StringBuilder sb = new StringBuilder();
            Random rand = new SecureRandom();

            for (int i = 0; i < lowercaseLetterCount; i++) 
                {
                    sb.append(lowercaseLetters[rand.nextInt(lowercaseLetters.length)]);
                }

            for (int i = 0; i < upperCaseLetterCount; i++) 
                {
                    c = uppercaseLetters[rand.nextInt(uppercaseLetters.length)];
                    // Inserting at a random position in 0..length mixes the uppercase letters, and
                    // later the digits, among the characters already placed.
                    index = rand.nextInt(sb.length() + 1);
                    sb.insert(index, c);
                }

            for (int i = 0; i < digitCount; i++) 
                {
                    c = digits[rand.nextInt(digits.length)];
                    index = rand.nextInt(sb.length() + 1);
                    sb.insert(index, c);
                }

            return sb.toString();
        }

    public static String generateRandomUser() 
        {
            // Yields 32 lowercase hex characters from a random UUID with its dashes removed.
            return UUID.randomUUID().toString().replace("-", "").toLowerCase();
        }

    public static String generateRandomEmail() 
        {
            return UUID.randomUUID().toString().toUpperCase() + "@mailhost.example";
        }

    public static String generateRandomPassword() 
        {
            // Twelve characters: eight lowercase, two uppercase and two digits.
            return getRandomString(12, 2, 2);
        }

    public static String prepareMacAddress(String mac) 
        {
            String result;
            if (mac != null) 
                {
                    // Keeps the first 12 characters, and shorter input throws
                    // StringIndexOutOfBoundsException; the regex then adds a colon after every
                    // pair not at the end, so "a1b2c3d4e5f6" becomes "a1:b2:c3:d4:e5:f6".
                    mac = mac.substring(0, 12);
                    result = mac.replaceAll("..(?!$)", "$0:");
                }
            else 
                {
                    result = "";
                }

            return result;
        }

    public static String matchToPattern(String input, String patternString, int group) 
        {
            String result;
            // Compiled on every call; returns the given group of the first match, or null when
            // nothing matches, and a group number beyond the pattern's groups throws.
            Pattern pattern = Pattern.compile(patternString);
            Matcher matcher = pattern.matcher(input);
            if (matcher.find()) 
                {
                    result = matcher.group(group);
                }
            else 
                {
                    result = null;
                }
            return result;
        }

    public static long getDaysBetween(long from, long to) 
        {
            // Integer division by one day in ms truncates toward zero, so a 36-hour span gives 1.
            return (to - from) / 86_400_000L;
        }

    public static String getTimeStr(int h, int min, int s) 
        {
            // Hours appear only when positive: (1, 5, 9) gives "1:05:09" and (0, 5, 9) gives
            // "5:09".
            return (h > 0 ? h + ":" + twoDigit(min) : "" + min) + ":" + twoDigit(s);
        }

    public static String msToTimer(long milliseconds) 
        {
            // The sign is kept apart so the split works on the absolute value; e.g. -3,723,004 ms
            // gives "-1:02:03", and leftover milliseconds are dropped.
            boolean negative = milliseconds < 0;
            milliseconds = Math.abs(milliseconds);

            int hours = (int) (milliseconds / 3600_000);
            milliseconds = milliseconds % 3600_000;

            int minutes = (int) (milliseconds / 60_000);
            milliseconds = milliseconds % 60_000;

            int seconds = (int) (milliseconds / 1_000);

            String result = getTimeStr(hours, minutes, seconds);
            if (negative) 
                result = "-" + result;

            return result;
        }

    public static String getTimeFromDate(Date startDate) 
        {
            // Elapsed time since startDate, with millis padded to three digits, e.g. 5,042 ms
            // gives "5.042s".
            long differenceMilliseconds = (new Date().getTime() - startDate.getTime());

            long seconds = differenceMilliseconds / 1_000;
            long millis = differenceMilliseconds % 1_000;
            return seconds + "." + (millis < 10 ? "00" : millis < 100 ? "0" : "") + millis + "s";
        }

    public static String date2Str() 
        {
            String result;
            // Current local time of day with milliseconds, such as "14:03:09.127".
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
            result = sdf.format(new Date());
            return result;
        }

    public static long trimToDay(long millis) 
        {
            // Rounds to a whole multiple of a day in epoch ms, which is a UTC day boundary rather
            // than a local one; negative values move toward zero.
            return millis - (millis % 86_400_000L);
        }

    public static String getTimeToHours(long minutes) 
        {
            // Whole hours print as e.g. "2 h", and other values as e.g. 150 giving "2 h 30 min".
            if (minutes % 60 == 0) 
                {
                    return String.format("%d h", TimeUnit.MINUTES.toHours(minutes));
                }
            else 
                {
                    long hours = TimeUnit.MINUTES.toHours(minutes);
                    // Leaves only the minutes past the last whole hour.
                    minutes -= TimeUnit.MINUTES.toHours(minutes) * 60;
                    return String.format(
                            "%d h %d min",
                            hours,
                            minutes
                    );
                }
        }
    }
