/*
 * Gives request bodies one shared Gson instance and a helper that parses trimmed JSON text into a
 * map.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;

import java.util.Map;

public abstract class BaseRequestBody {

    protected static final Gson gson = new Gson();

    /**
     * Calling this with null throws a NullPointerException from trim before Gson is reached.
     */
    protected Map<?,?> parseMap(String json) {
        return gson.fromJson(json.trim(), Map.class);
    }
}
