/*
 * A map filled from the fixed JSON shown in the constructor's comment: a "topology" call on
 * Devices.Device.HGW, whose parameters give the expression "guest or lan" and traverse "down".
 * Gson turns the nested object into a nested map. Because this is a HashMap, callers can replace
 * entries after construction.
 */
package app.api.model;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TopologyQuery extends HashMap {

    /*
    {
        "service": "Devices.Device.HGW",
        "method": "topology",
        "parameters": {
            "expression": "guest or lan",
            "traverse": "down"
        }
    }
     */
    public TopologyQuery() {
        final Gson gson = new Gson();
        final Map fromJson = gson.fromJson("{\"service\":\"Devices.Device.HGW\",\"method\":\"topology\",\"parameters\":{\"expression\":\"guest or lan\",\"traverse\":\"down\"}}", Map.class);
        putAll(fromJson);
    }
}
