/*
 * Request body whose parameters map is parsed from a fixed JSON literal that sets PersistentEnable
 * to true under mibs, wlanradio, wifi0_bcm; each instance parses its own copy.
 */
package app.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PersistWifiRequest {
    @SerializedName("parameters")
    public final Map parameters;

    public PersistWifiRequest() {
        final Gson gson = new Gson();
        parameters = gson.fromJson("{\"mibs\":{\"wlanradio\":{\"wifi0_bcm\":{\"PersistentEnable\":true}}}}", Map.class);
    }
}
