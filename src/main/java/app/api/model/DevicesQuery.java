/*
 * A map filled from a fixed JSON literal, so it serializes as a Devices "get" query whose
 * parameters hold an "expression" entry.
 */
package app.api.model;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Devices:Device query
 */
public class DevicesQuery extends HashMap {

    public DevicesQuery() {
        final Gson gson = new Gson();
        final Map fromJson = gson.fromJson("{\"service\":\"Devices\",\"method\":\"get\",\"parameters\":{\"expression\":\"netwwan\"}}", Map.class);
        putAll(fromJson);
    }
}
