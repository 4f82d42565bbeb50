/*
 * String helpers: null-or-empty checks, and toPascalCase, which splits on non-word characters,
 * capitalises each piece and joins them without separators.
 */
package com.dorvovex.internetbox.ngti.internal.util;

public class TextUtils {

	public static boolean isNullOrEmpty(String string) {
		return string == null || string.isEmpty();
	}

	public static boolean anyNullOrEmpty(String... strings) {
		// A null array counts as holding an empty value, while an empty array returns false.
		if (strings == null) {
			return true;
		}
		for (String string : strings) {
			if (TextUtils.isNullOrEmpty(string)) {
				return true;
			}
		}
		return false;
	}

    public static String toPascalCase(String toCamelCase) {
        // Example: "hello world-foo" splits into hello, world and foo, giving "HelloWorldFoo";
        // adjacent separators leave empty pieces that become "". Null input throws
        // NullPointerException.
        String[] splitText = toCamelCase.split("\\W");
        for (int i = 0; i < splitText.length; i++) {
            splitText[i] = capitalize(splitText[i]);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String split : splitText) {
            stringBuilder.append(split);
        }
        return stringBuilder.toString();
    }

    private static String capitalize(String word) {
        if (word.length() == 1) {
            return word.substring(0, 1).toUpperCase();
        } else if (word.length() > 1) {
            // The rest is lower-cased in the default locale, so "mYWord" becomes "Myword".
            return word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
        } else {
            return "";
        }
    }
}
