/*
 * Holds the parsed Wi-Fi state answer as three booleans under "data": WLAN on, combined
 * configuration mode and scheduler on. The wifiData accessor returns the nested object as is,
 * which is null when "data" is absent.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class WifiStateResponse {

    @SerializedName("data")
    public WifiData wifiData;

    public WifiData wifiData() {
        return wifiData;
    }

    public class WifiData {

        @SerializedName("Status")
        public boolean WLANEnabled;

        /**
         * The "ConfigurationMode" key is read straight into a boolean, so the payload must carry
         * true or false here for Gson to parse it.
         */
        @SerializedName("ConfigurationMode")
        public boolean WLANCombined;

        @SerializedName("Scheduler")
        public boolean schedulerEnabled;

        public boolean isWLANEnabled() {
            return WLANEnabled;
        }

        public boolean isWLANCombined() {
            return WLANCombined;
        }

        public boolean isSchedulerEnabled() {
            return schedulerEnabled;
        }
    }
}
