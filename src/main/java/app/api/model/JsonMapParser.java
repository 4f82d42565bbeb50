/*
 * Parses JSON text into an untyped map using one shared Gson instance; the input is trimmed first,
 * so a null string throws.
 */
package app.api.model;

import com.google.gson.Gson;

import java.util.Map;

public abstract class JsonMapParser {

    public static final Gson gson = new Gson();

    public Map<?,?> parseMap(String json) {
        return gson.fromJson(json.trim(), Map.class);
    }
}
