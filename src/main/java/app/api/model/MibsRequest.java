/*
 * Fixed body for getMibs. On each construction Gson parses constant JSON that selects the
 * wlanradio, wlanvap and penable sections, and the resulting map is serialized under parameters.
 */
package app.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MibsRequest {
    @SerializedName("parameters")
    public final Map parameters;

    public MibsRequest() {
        String parameterString = "{" +
                "\"flag\":\"\"," +
                "\"traverse\":\"down\"," +
                "\"mibs\":\"wlanradio || wlanvap || penable\"" +
                "}";
        parameters = new Gson().fromJson(parameterString, Map.class);
    }
}
