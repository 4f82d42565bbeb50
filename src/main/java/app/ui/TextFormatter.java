package app.ui;

import com.weldenor.commonutilityandroid.utils.StringUtils;

import org.apache.commons.lang3.text.WordUtils;

public class TextFormatter extends StringUtils {

    public static String toDisplayName(final String name, final boolean removeSpaces) {
        // Turns underscores into spaces and capitalizes each word, so "living_room" becomes
        // "Living Room". When removeSpaces is true, the result also goes through
        // StringUtils.removeSpaces.
        final String withWhitespaces = WordUtils.capitalize(name.replace("_", " ")); //$NON-NLS-1$ //$NON-NLS-2$
        return removeSpaces ? StringUtils.removeSpaces(withWhitespaces) : withWhitespaces;
    }
}
