package app.json.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells whether a text holds a JSON object.
 */
public class JsonChecker {

    /**
     * True when the text parses as a JSON object; null, plain values and arrays give false.
     */
    public static boolean isJson(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
