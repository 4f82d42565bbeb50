/*
 * Builds the request body that turns SSID advertisement on for one radio. The constructor puts the
 * NetworkType's radio name into a nested JSON text, and Gson parses it into the Map serialized
 * under "parameters". Equality and hashing depend only on that map.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * WiFi visibility request body, represents request to enable the WiFi visibility.
 */
public class UnhideWifiRequestBody {
    @SerializedName("parameters")
    private final Map parameters;

    public UnhideWifiRequestBody(NetworkType type) {
        super();
        // For WIFI_24GHZ the text is
        // {"mibs":{"wlanvap":{"wl0":{"SSIDAdvertisementEnabled":true}}}}.
        String json = "{" +
                "\"mibs\":" +
                "{" +
                "\"wlanvap\":" +
                "{" +
                "\"" + type.radioName + "\":" +
                "{" +
                "\"SSIDAdvertisementEnabled\":true" +
                "}" +
                "}" +
                "}" +
                "}";
        Gson gson = new Gson();
        parameters = gson.fromJson(json, Map.class);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final UnhideWifiRequestBody that = (UnhideWifiRequestBody) o;
        // Two bodies built for the same radio are equal, because their parsed maps hold the same
        // content.
        return parameters.equals(that.parameters);
    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }

    public enum NetworkType {
        WIFI_5GHZ("wl1"),
        WIFI_24GHZ("wl0")
        ;

        /**
         * Used as the JSON key under "wlanvap" that selects the radio.
         */
        private final String radioName;

        NetworkType(final String radioName) {
            this.radioName = radioName;
        }
    }
}
