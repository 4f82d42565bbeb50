package util.text.common.strings;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Text helpers for names that come from devices.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Media titles arrive HTML-escaped ("Rock &amp; Roll"); this gives the text to show. Null stays null.
     */
    public static String normalize(String text) {
        return StringEscapeUtils.unescapeHtml4(text);
    }
}
