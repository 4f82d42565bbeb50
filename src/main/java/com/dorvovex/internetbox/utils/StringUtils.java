/*
 * Formats identifiers for display: underscores become spaces and WordUtils.capitalizeFully turns
 * "wake_up" or "WAKE_UP" into "Wake Up", optionally followed by removeSpaces.
 */
package com.dorvovex.internetbox.utils;

import org.apache.commons.lang3.text.WordUtils;

public class StringUtils extends com.weldenor.commonutilityandroid.utils.StringUtils {

    public static String formatName(String name, boolean removeSpaces){
        String titleCaseString = WordUtils.capitalizeFully(name.replace("_", " "));
        return removeSpaces ? removeSpaces(titleCaseString) : titleCaseString;
    }
}
