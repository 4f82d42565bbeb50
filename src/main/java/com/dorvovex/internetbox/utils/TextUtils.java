/*
 * Text helpers for input fields, phone numbers, SIP contact strings, local URLs, file names and
 * bulleted labels. The InputFilter factories wrap private filter methods, the phone filter and
 * public normalizers share normalizePhoneNumberWithPrefix, and toSipUri builds on toSwissNumber
 * while parseContact reads the same SIP forms back.
 */
package com.dorvovex.internetbox.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.widget.TextView;

import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.SimpleContact;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseTextUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class TextUtils extends BaseTextUtils {

    private static Pattern invalidFileNameChars = Pattern.compile("[\\\\/:?*<>\"|]");

    private static int maxLength = 30;

    public static InputFilter maxLengthFilter() {
        return (InputFilter) (source, start, end, dest, dstart, dend) -> filterMaxLength(source, start, end, dest, dstart, dend);
    }

    /**
     * Only the existing length is checked: with 29 characters present the insertion is kept, at 30
     * or more it is dropped.
     */
    private static CharSequence filterMaxLength(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (dest.length() < maxLength) {
            return source;
        } else {
            return "";
        }
    }

    public static InputFilter phoneNumberFilter() {
        return (InputFilter) (source, start, end, dest, dstart, dend) -> filterPhoneNumber(source, start, end, dest, dstart, dend);
    }

    /**
     * The typed text is replaced by its normalised form; "+" becomes "00" only when the field is
     * still empty, later ones are stripped.
     */
    private static CharSequence filterPhoneNumber(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return source != null ? normalizePhoneNumberWithPrefix(source.toString(), android.text.TextUtils.isEmpty(dest.toString())) : source;
    }

    public static String normalizePhoneNumber(String number) {
        return normalizePhoneNumberWithPrefix(number, true);
    }

    /**
     * Keeps digits, "*" and "#"; "+41 (79) 12" with the prefix allowed gives "00" + "417912" =
     * "00417912". Null passes through.
     */
    public static String normalizePhoneNumberWithPrefix(String number, boolean allowPlusPrefix) {
        return number != null
                ? ((allowPlusPrefix && number.startsWith("+")) ? "00" : "") + number.replaceAll("[^0-9*#]", "")
                : number;
    }

    /**
     * Spaces are removed first; a number starting "00" is kept, a leading "+" goes to replaceFirst
     * with "00", and with forceSwissPrefix a local number gets 0041 in front, through replaceFirst
     * when it starts with "0". Null or empty input is returned as is.
     */
    public static String toSwissNumber(String number, boolean forceSwissPrefix) {
        if (!android.text.TextUtils.isEmpty(number)) {
            number = number.replace(" ", "");
            if (number.startsWith("00")) {
                // leave untouched
            } else if (number.startsWith("+")) {
                number = replaceFirst(number, 1, "00");
            } else if (forceSwissPrefix) {
                if (number.startsWith("0")) {
                    number = replaceFirst(number, 1, "0041");
                } else {
                    number = "0041" + number;
                }
            }
        }
        return number;
    }

    public static String toSipUri(String number) {
        return !android.text.TextUtils.isEmpty(number)
                ? "sip:" + toSwissNumber(number, false) + "@192.168.1.1;transport=tcp"
                : number;
    }

    /**
     * Three forms are read: a quoted name before a sip URI in angle brackets gives the user part
     * and the name; a bare sip URI with the fixed host and tcp transport gives the user part;
     * anything else has surrounding quotes stripped. The name falls back to the contact.
     */
    public static SimpleContact parseContact(String line) {
        String contact = line;
        String name = null;
        if (!android.text.TextUtils.isEmpty(line)) {
            line = line.trim();

            String matchAll = TextUtils.matchToPattern(line, "\"([\\S\\s]+)\" <sip:(\\S+)@(\\S+)>", 2);
            if (matchAll != null) {
                name = TextUtils.matchToPattern(line, "\"([\\S\\s]+)\" <sip:(\\S+)@(\\S+)>", 1);
            } else {
                matchAll = TextUtils.matchToPattern(line, "sip:(\\S+)@192.168.1.1;transport=tcp", 1);
            }
            if (matchAll == null) {
                matchAll = line.replaceAll("^\"|\"$", "");
            }
            contact = matchAll;
        }
        if (name == null) name = contact;
        return new SimpleContact(contact, name);
    }

    /**
     * A non-null query is appended to the path after a "/"; toASCIIString percent-encodes any
     * non-ASCII characters.
     */
    public static String buildLocalUrl(int port, String scheme, String path, String query, String fragment) throws URISyntaxException {
        String suffix = query != null ? "/" + query : "";
        return new URI("http", null, "127.0.0.1", port,
                DeviceRetrofitAPIHelper.joinPaths(scheme, path + suffix, ""), fragment, null).toASCIIString();
    }

    /**
     * Tries basePath + "_<timestamp>_" + 0, 1, 2 ... + "." + extension until the NAS controller
     * has no such entry; "%" is doubled so String.format keeps it literal.
     */
    public static String findFreeFileName(String basePath, String extension) {
        String timestamp = new SimpleDateFormat("_yyyyMMdd_HHmmssSSS_", Locale.getDefault()).format(new Date());
        String formatAsPattern = basePath.replace("%", "%%") + timestamp + "%d." + extension.replace("%", "%%");
        int index = 0;
        while (true) {
            String formatAsFile = String.format(formatAsPattern, index++);
            if (IBAppHolder.getPairNASController().findEntry(formatAsFile) == null) {
                Log.d("TextUtils", "<ENCODED>FqtWMATfbRPT9toG+Y8YQ/UkgM0TwunhzE8u8scciAg=</ENCODED>", formatAsPattern,
                        "<ENCODED>op0l6neZHlUXftUXuumwkg7JMmcgllmeMIZcMxQI0WI=</ENCODED>", formatAsFile);
                return formatAsFile;
            }
        }
    }

    public static boolean isRootPath(String path) {
        return path.equals("/");
    }

    /**
     * Rejects a leading "." and any of \ / : ? * < > " |.
     */
    public static boolean isValidFileName(String name) {
        return !name.startsWith(".") && !invalidFileNameChars.matcher(name).find();
    }

    public static void setBulletedText(TextView textView, int stringResourceId) {
        String bullet = "\u2022";
        String[] lines = IBAppHolder.getApp().getString(stringResourceId).replace(bullet, "").split("\n");

        // Newline spans sit between lines, so 3 lines need 2·3−1 = 5 slots; each line gets a
        // BulletSpan with a 40-pixel gap.
        SpannableString[] spannables = new SpannableString[2 * lines.length - 1];
        for (int line = 0; line < lines.length; ++line) {
            SpannableString spannable = new SpannableString(String.valueOf(lines[line]).trim());
            spannable.setSpan(new BulletSpan(40), 0, spannable.length(), 0);
            spannables[ 2 * line ] = spannable;
            if (line != lines.length - 1) {
                spannables[ 2 * line + 1 ] = new SpannableString("\n");
            }
        }
        textView.setText(android.text.TextUtils.concat(spannables));

    }

}
