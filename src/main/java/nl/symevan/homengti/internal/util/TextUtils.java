/*
 * String helpers that treat null and empty alike, plus a PascalCase converter.
 */
package nl.symevan.homengti.internal.util;

public class TextUtils {

    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static boolean isAnyEmpty(String... strings) {
        // A null array counts as empty and an empty array as not, so isAnyEmpty() is false.
        if (strings == null) {
            return true;
        }
        for (String item : strings) {
            if (isEmpty(item)) {
                return true;
            }
        }
        return false;
    }

    public static String toPascalCase(String string) {
        // Splits on each non-word character, so "my-item name" becomes "MyItemName"; the input
        // must not be null.
        String[] parts = string.split("\\W");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = capitalize(parts[i]);
        }
        StringBuilder builder = new StringBuilder();
        for (String item : parts) {
            builder.append(item);
        }
        return builder.toString();
    }

    private static String capitalize(String string) {
        // Upper-cases the first character and lower-cases the rest, turning "hELLO" into "Hello";
        // empty parts from adjacent separators stay empty.
        if (string.length() == 1) {
            return string.substring(0, 1).toUpperCase();
        } else if (string.length() > 1) {
            return string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
        } else {
            return "";
        }
    }
}
