/*
 * Fixed body for getMIBs that asks for the wlanradio, wlanvap and penable groups with a downward
 * traverse. Each instance parses it once into a map.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MibsRequestBody {

    @SerializedName("parameters")
    private final Map parameters = new Gson().fromJson("{" +
            "\"flag\":\"\"," +
            "\"traverse\":\"down\"," +
            "\"mibs\":\"wlanradio || wlanvap || penable\"" +
            "}", Map.class);
}
