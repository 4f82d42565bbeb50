/*
 * Builds the setWLANConfig body that turns SSID advertisement on for one Wi-Fi band, with value
 * equality over the parsed parameters.
 */
package app.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UnhideWifiRequest {

    @SerializedName("parameters")
    public final Map parameters;

    /**
     * For WIFI_24GHZ the text is {"mibs":{"wlanvap":{"wl0":{"SSIDAdvertisementEnabled":true}}}}. A
     * null band throws NullPointerException in getInterfaceName.
     */
    public UnhideWifiRequest(WifiBand wifiBand) {
        String parameterString = "{" +
                "\"mibs\":{" +
                "\"wlanvap\":{" +
                "\"" + WifiBand.getInterfaceName(wifiBand) + "\":{" +
                "\"SSIDAdvertisementEnabled\":true" +
                "}" +
                "}" +
                "}" +
                "}";
        parameters = new Gson().fromJson(parameterString, Map.class);
    }

    /**
     * Two requests for the same band compare equal, because equality and hash use only the
     * parameters map.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || UnhideWifiRequest.class != other.getClass()) {
            return false;
        }
        return parameters.equals(((UnhideWifiRequest) other).parameters);
    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }


    /**
     * Maps each band to the wlanvap interface key spliced into the JSON.
     */
    public enum WifiBand {
        WIFI_5GHZ("wl1"),
        WIFI_24GHZ("wl0");

        public final String interfaceName;

        WifiBand(String interfaceName) {
            this.interfaceName = interfaceName;
        }

        public static String getInterfaceName(WifiBand wifiBand) {
            return wifiBand.interfaceName;
        }
    }
}
