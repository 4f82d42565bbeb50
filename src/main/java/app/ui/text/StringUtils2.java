/*
 * Null-tolerant emptiness checks plus capitalization helpers, where toCamelCase splits a string
 * and joins the capitalize result of each piece.
 */
package app.ui.text;

public class StringUtils2 {

    public static boolean isNullOrEmpty(String property) {
        return property == null || property.isEmpty();
    }

    /**
     * Upper-cases the first character and lower-cases the rest in the default locale: "hELLO"
     * gives "Hello", "x" gives "X" and "" gives "". A null argument throws NullPointerException.
     */
    public static String capitalize(String property) {
        String firstLetter = "";
        String secondLetter = "";
        if (property.length() == 1) {
            firstLetter = property.substring(0, 1).toUpperCase();
        } else if (property.length() > 1) {
            firstLetter = property.substring(0, 1).toUpperCase();
            secondLetter = property.substring(1).toLowerCase();
        }
        return firstLetter + secondLetter;
    }

    /**
     * Splits on every non-word char and capitalizes each piece: "wlan-test box" gives
     * "BriviVikBox". Empty pieces add nothing.
     */
    public static String toCamelCase(String property) {
        // split drops trailing empty strings but keeps a leading one, which capitalize turns into
        // "". For example, "-my box" gives ["", "my", "box"] and then "MyBox".
        String[] res = property.split("\\W");
        for (int i = 0; i < res.length; i++) {
            res[i] = capitalize(res[i]);
        }

        StringBuilder sb = new StringBuilder();
        for (String re : res) {
            sb.append(re);
        }

        return sb.toString();
    }

    public static boolean anyNullOrEmpty(String... properties) {
        // A null array gives true, and an empty argument list gives false because the loop finds
        // nothing.
        if (properties == null) return true;

        for (String property : properties) {
            if (isNullOrEmpty(property)) return true;
        }

        return false;
    }
}
