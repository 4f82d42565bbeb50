/*
 * Looks up an enum constant by its trimmed name in any letter case, returning null instead of
 * throwing.
 */
package util;

public class EnumUtils {

    public static <T extends Enum<T>> T valueOfOrNull(final Class<T> enumType, String name) {
        if (enumType != null && name != null) {
            try {
                // E.g. " red " matches RED.
                return Enum.valueOf(enumType, name.trim().toUpperCase());
            } catch (IllegalArgumentException ex) {
                return null;
            }
        } else {
            return null;
        }
    }

}
