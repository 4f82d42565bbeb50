/*
 * Holds a fixed request body that sets PersistentEnable to true for the wlanradio entry wifi0_bcm.
 * Each instance builds it by parsing a JSON literal into a map.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Activate24ghzRequestBody {
    @SerializedName("parameters")
    private final Map parameters = new Gson().fromJson("{" +
            "\"mibs\":{" +
            "\"wlanradio\":{" +
            "\"wifi0_bcm\":{" +
            "\"PersistentEnable\":true" +
            "}" +
            "}" +
            "}" +
            "}", Map.class);
}
