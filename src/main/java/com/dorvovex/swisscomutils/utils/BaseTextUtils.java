/*
 * Static helpers for text checks, random strings, WebView HTML, custom fonts, time formatting and
 * names. Fonts carry state: overrideFonts calls initializeFonts, which loads two typefaces from
 * assets once into static fields and copies those assets into the app's private files directory.
 * getDefaultCustomFont, getDefaultCustomBoldFont and setCustomTitleToActionBar return or apply
 * null until that has happened. The time helpers share the MS_ constants, with msToTimer splitting
 * milliseconds and getTimeStr formatting the parts. getAlphabet and getAlphabetTrackItem use the
 * same 27 section labels.
 */
package com.dorvovex.swisscomutils.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import com.weldenor.commonutilityandroid.log.Log;

public class BaseTextUtils {

    private static final String TAG = "TextUtils";

    /**
     * Only null and the empty string count as blank; whitespace such as " " does not.
     */
    public static boolean isBlank(String s) {
        return s == null || s.equals("");
    }

    /**
     * Upper-cases the first character and keeps it only if it is A to Z, so "apple" gives 'A'
     * while "9lives", "" and null give '#'.
     */
    public static Character getAlphabetTrackItem(String s) {
        Character trackItem = (!isBlank(s)) ? s.toUpperCase().charAt(0) : null;
        if (trackItem == null || trackItem < 'A' || trackItem > 'Z') {
            trackItem = '#';
        }
        return trackItem;
    }

    /**
     * Checking opt first means an absent key and JSONObject.NULL both return null without
     * throwing.
     */
    public static String getStringFromJSON(JSONObject entryInfo, String key) throws JSONException {
        Object obj = entryInfo.opt(key);
        String value = null;
        if (obj != null && obj != JSONObject.NULL) {
            value = entryInfo.getString(key);
        }
        return value;
    }

    /**
     * Characters are appended in fixed blocks with no shuffle, lowercase first, then uppercase,
     * then digits. If uppercaseNum plus numbersNum exceeds len, the lowercase loop never runs and
     * the result is longer than len.
     */
    public static String getRandomString(int len, int uppercaseNum, int numbersNum) {
        //The word list including the characters which will be used.
        char[] word_lower = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        char[] word_upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        char[] word_numbers = "0123456789".toCharArray();

        int lowercaseNum = len - uppercaseNum - numbersNum;

        //Collects the chosen characters.
        StringBuilder sb = new StringBuilder();

        //For generating random indexes into the word lists.
        Random rnd = new SecureRandom();
        for (int i=0; i<lowercaseNum; i++) {
            char c = word_lower[rnd.nextInt(word_lower.length)];
            sb.append(c);
        }
        for (int i=0; i<uppercaseNum; i++) {
            char c = word_upper[rnd.nextInt(word_upper.length)];
            sb.append(c);
        }
        for (int i=0; i<numbersNum; i++) {
            char c = word_numbers[rnd.nextInt(word_numbers.length)];
            sb.append(c);
        }
        String result = sb.toString();

        return result;
    }

    /**
     * An upper-cased random UUID, 36 characters with hyphens, followed by a fixed domain.
     */
    public static String generateRandomEmail() {
        UUID uuid = UUID.randomUUID();
        String myRandom = uuid.toString().toUpperCase();
        String myEmailMostUniqueEver = myRandom + "@company.example";

        return myEmailMostUniqueEver;
    }

    /**
     * Gives 8 lowercase letters, then 2 uppercase, then 2 digits, always in that order.
     */
    public static String generateRandomPassword() {
        final int passwordLength = 12;
        final int uppercaseNum = 2;
        final int numbersNum = 2;

        return getRandomString(passwordLength, uppercaseNum, numbersNum);
    }

    private static String getWebViewHeader(Context context) {

        String filesPath = context.getFilesDir().getAbsolutePath();

        String trebuchet_ms = "<head><style>" + "@font-face {font-family: 'TrebuchetMS';" + "src: url('file://" + filesPath + "/trebuchet_ms.ttf');}"
                            + "@font-face {font-family: 'TrebuchetMS-Bold';" + "src: url('file://" + filesPath + "/trebuchet_ms-b.ttf');}"
                + " body{background-color:#F5F5F5}"+
                "</style></head>";

        return trebuchet_ms;
    }

    /**
     * The text goes into the body unescaped, so any markup in it is rendered as HTML.
     */
    public static void loadTextToWebView(Context context, WebView webView, String text) {
        webView.loadDataWithBaseURL(null, "<html>" + getWebViewHeader(context) + "<body>" + text + "</body></html>","text/html", "UTF-8", "about:blank");
    }

    /**
     * Fits the image inside the display without enlarging it, then fills the asset template
     * image_view.html with String.format in this order: display width, display height, image URI,
     * rotation, fitted width, fitted height. At 90 or 270 degrees the display sides are swapped
     * before comparing. Example: 4000x3000 on a 1080x1920 display at rotation 0 gives ratios 0.27
     * and 0.64, so both sides scale by 0.27 to 1080x810.
     */
    public static String getCanvasWebViewHtml(Context context, String imageUri, int width, int height,
                                                     int displayWidth, int displayHeight, int rotation) {
        float widthRatio, heightRatio;
        if(rotation == 90 || rotation == 270) {
            widthRatio = (float)displayHeight/width;
            heightRatio = (float)displayWidth/height;
        }
        else {
            widthRatio = (float)displayWidth/width;
            heightRatio = (float)displayHeight/height;
        }

        if(heightRatio <1 || widthRatio < 1) {
            // The smaller ratio keeps the aspect ratio; at rotation 90 the same image gives 0.48
            // and 0.36, becoming 1440x1080.
            float ratio = Math.min(widthRatio, heightRatio);
            width = Math.round(width * ratio);
            height = Math.round(height * ratio);
        }

        String html = "";
        AssetManager assets = context.getResources().getAssets();
        try {
            InputStream input = assets.open("image_view.html");
            // Read in the bytes
            int length = input.available();
            byte[] buffer = new byte[length];
            input.read(buffer);
            html = (new String(buffer));
            html = String.format(html, displayWidth, displayHeight, imageUri, rotation, width, height);
            input.close();                    } catch (IOException e) {
            // On a read failure the error is logged and the empty string is returned.
            Log.e(TAG, "Couldn't open image_view.html: " + e.getMessage());

        }
        return html;

    }

    /**
     * Copies an asset into a same-named private file through a 1 KB buffer, replacing any earlier
     * file; exceptions are caught here, so callers carry on either way.
     */
    private static void copyFile( Context context, String filename) {
        try {
            FileOutputStream outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            InputStream inputStream = context.getAssets().open(filename);

            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
        }
    }

    private static String defaultCustomFontPath = "dorvovex_regular.ttf";
    private static String defaultCustomBoldFontPath = "dorvovex_bold.ttf";

    /**
     * Shared by every caller for the life of the process once loaded.
     */
    private static Typeface FONT_REGULAR = null;
    private static Typeface FONT_BOLD = null;

    /**
     * Each font is created and copied only while its field is null, so later calls do nothing.
     */
    private static void initializeFonts(Context context){
        if (FONT_REGULAR == null) {
            FONT_REGULAR = Typeface.createFromAsset(context.getAssets(), defaultCustomFontPath);
            copyFile(context,defaultCustomFontPath);
        }
        if (FONT_BOLD == null){
            FONT_BOLD = Typeface.createFromAsset(context.getAssets(), defaultCustomBoldFontPath);
            copyFile(context,defaultCustomBoldFontPath);
        }
    }

    /**
     * Walks the view tree depth-first and gives each text view FONT_BOLD if its current typeface
     * counts as bold, otherwise FONT_REGULAR, so bold text stays bold.
     */
    public static void overrideFonts(final Context context, final View v) {

        initializeFonts(context);
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof EditText) {
                EditText t = (EditText) v;
                t.setTypeface(isBoldFont(t.getTypeface()) ? FONT_BOLD : FONT_REGULAR);
            } else if (v instanceof TextView) {
                TextView t = (TextView) v;
                t.setTypeface(isBoldFont(t.getTypeface()) ? FONT_BOLD : FONT_REGULAR);
            } else if (v instanceof Button) {
                Button t = (Button) v;
                t.setTypeface(isBoldFont(t.getTypeface()) ? FONT_BOLD : FONT_REGULAR);
            }
        } catch (Exception e) {
            // The catch sits inside each recursive call, so a failing child is logged and its
            // parent's loop continues with the remaining children.
            Log.e(TAG, "overrideFonts failed context: " + context + ", view " + v);

        }
    }

    public static void setCustomTitleToActionBar(Window window, Context context) {
        int actionBarTitle = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        TextView actionbarTitle = (TextView) window.findViewById(actionBarTitle);
        if (actionbarTitle != null) {
            actionbarTitle.setTypeface(getDefaultCustomBoldFont(context));
        }
    }

    /**
     * The identity check on FONT_BOLD keeps a second overrideFonts pass from turning
     * already-swapped bold text regular.
     */
    private static boolean isBoldFont(Typeface tf) {
        return (tf != null ) && (tf.isBold() || tf == FONT_BOLD);
    }

    /**
     * Ignores the context and returns the cached font, null until initializeFonts has run.
     */
    public static Typeface getDefaultCustomFont(Context context) {
        return FONT_REGULAR;
    }

    public static Typeface getDefaultCustomBoldFont(Context context) {
        return FONT_BOLD;
    }

    public static String twoDigit(int v) {
        return  (v < 10 ? "0" : "") + v;
    }

    /**
     * Hours appear only when positive, and minutes are padded only then: (1, 5, 7) gives
     * "1:05:07", (0, 5, 7) gives "5:07".
     */
    public static String getTimeStr(int hours, int minutes, int seconds) {
        String timerString = "";
        if (hours > 0) {
            timerString = timerString + hours + ":";
            timerString = timerString + twoDigit(minutes);
        } else {
            timerString = timerString + minutes;
        }
        return timerString + ":" + twoDigit(seconds);
    }

    public static int getTimestamp(int hours, int minutes, int seconds, int ms) {
        // Example: (1, 2, 3, 4) gives 3600000 + 120000 + 3000 + 4 = 3723004; int arithmetic holds
        // up to about 596 hours.
        return hours * MS_HOUR + minutes * MS_MINUTE + seconds * MS_SECOND + ms;
    }

    private static final int MS_SECOND = 1000;
    private static final int MS_MINUTE = 60 * MS_SECOND;
    private static final int MS_HOUR = 60 * MS_MINUTE;

    /**
     * Formats the absolute value, drops leftover milliseconds and prefixes "-": -3723999 gives
     * "-1:02:03".
     */
    public static String msToTimer(long ms){
        boolean negative = ms < 0;
        ms = Math.abs(ms);
        int hours = (int) (ms / MS_HOUR);
        ms = ms % MS_HOUR;
        int minutes = (int) (ms / MS_MINUTE);
        ms = ms % MS_MINUTE;
        int seconds = (int) (ms / MS_SECOND);
        String timeStr = getTimeStr(hours, minutes, seconds);
        if (negative) {
            timeStr = "-" + timeStr;
        }
        return timeStr;
    }

    /**
     * Elapsed time from startDate until now. The fraction is the millisecond remainder padded to
     * three digits, e.g. 1250 ms gives "1.250s". It is negative if startDate is in the future.
     */
    public static String getTimeFromDate(Date startDate) {
        Date stopDate = new Date();
        long diff = stopDate.getTime() - startDate.getTime();

        return diff / MS_SECOND + "." + String.format("%03d", diff % MS_SECOND) + "s";
    }

    public static String date2Str() {
        SimpleDateFormat s = new SimpleDateFormat("HH:mm:ss.SSS");
        return s.format(new Date());
    }

    /**
     * 86,400,000 ms; the product is computed in int, which holds this value, then widened to long.
     */
    private static final long MS_DAY = 24 * 60 * 60 * MS_SECOND;

    /**
     * Truncates toward zero, so 36 hours gives 1 and -36 hours gives -1; calendar days and time
     * zones are not considered.
     */
    public static long getDaysBetween(long startTime, long endTime) {
        return (endTime - startTime) / MS_DAY;
    }

    /**
     * Rounds down to a whole day since the epoch in UTC, for example 90,000,000 gives 86,400,000;
     * for negative ts the remainder is negative, so the result moves toward zero.
     */
    public static long trimToDay(long ts) {
        return ts - ts % MS_DAY;
    }

    /**
     * map true shows the text as a visible password; false masks it.
     */
    public static void maskEditText(EditText text, boolean map) {
        if (map) {
            text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            text.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    public static String firstUpperCase(String e) {
        // "hELLO wORLD" gives "Hello world"; an empty string is returned unchanged and null throws
        // NullPointerException.
        return !e.isEmpty() ? Character.toUpperCase(e.charAt(0)) + e.substring(1).toLowerCase() : e;
    }

    public static boolean isAsciiPrintable(char ch) {
        return ch >= 32 && ch < 127;
    }

    /**
     * Printable ASCII, including '%' and '$', passes through unchanged; any other character is
     * encoded alone by Uri.encode and every '%' becomes '$', so 'é' gives "$C3$A9".
     */
    public static String encodePathUri(String path) {
        String newPath = "";
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (isAsciiPrintable(c)) {
                newPath = newPath.concat("" + c);
            } else {
                newPath = newPath + Uri.encode(String.valueOf(c)).replace("%", "$");
            }
        }
        return newPath;
    }

    /**
     * Matches backslash, slash, colon, question mark, asterisk, angle brackets, double quote and
     * pipe.
     */
    private static final String NAME_PATTERN= "[\\\\/:?*<>\"|]";
    private static Pattern nameValidator = Pattern.compile(NAME_PATTERN);

    /**
     * True when none of those characters occurs, so an empty name passes.
     */
    public static boolean validateName(String name) {
        Matcher m = nameValidator.matcher(name);
        return !m.find();
    }

    /**
     * Index 0 holds "#" and indexes 1 to 26 hold A to Z.
     */
    public static String [] getAlphabet() {
        String[] allSections = new String[27];
        int pos=0;
        allSections[pos++] = String.valueOf("#");
        for (char c = 'A'; c <= 'Z'; c++) {
            allSections[pos++] = String.valueOf(c);
        }
        return allSections;
    }
}
