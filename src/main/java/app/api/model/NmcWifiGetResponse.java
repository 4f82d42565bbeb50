/*
 * Gson model for a response that has a string status and a data object of boolean WiFi settings,
 * each field bound to its JSON key by @SerializedName. isWpsEnabled reads only the WPSEnable
 * setting and treats a missing data object as disabled. Both toString methods print the values
 * under their JSON key names for logging.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class NmcWifiGetResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public NmcWifiSettings data;

    /**
     * The null check comes first, so a response without "data" gives false instead of throwing.
     */
    public boolean isWpsEnabled() {
        return data != null && NmcWifiSettings.isWpsEnabled(data);
    }

    @Override
    public String toString() {
        return "NmcWifiGetResponse{" +
                "status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Built by Gson through the no-argument constructor, so any key absent from the response
     * leaves its boolean at the default false.
     */
    private static class NmcWifiSettings {
        @SerializedName("ConfigurationMode")
        public boolean configurationMode;
        @SerializedName("Enable")
        public boolean enable;
        @SerializedName("ImplicitBeamformingEnable")
        public boolean implicitBeamforming;
        @SerializedName("Scheduler")
        public boolean scheduler;
        @SerializedName("Status")
        public boolean status;
        @SerializedName("TriggerAutoChannelSelection")
        public boolean triggerAutoChannelSelection;
        @SerializedName("WPSEnable")
        public boolean wpsEnable;
        @SerializedName("WifiONforWPSPairing")
        public boolean wifiOnForWpsPairing;
        @SerializedName("ZeroWaitDFSEnable")
        public boolean zeroWaitDfsEnable;

        public NmcWifiSettings() {}

        /**
         * Static helper that reads the private field of the nested settings object; it throws if
         * passed null, which is why the caller checks for null first.
         */
        public static boolean isWpsEnabled(NmcWifiSettings settings) {
            return settings.wpsEnable;
        }

        @Override
        public String toString() {
            // Labels use the JSON key names rather than the field names, for example
            // ImplicitBeamformingEnable for implicitBeamforming.
            return "{" +
                    "ConfigurationMode=" + configurationMode +
                    ", Enable=" + enable +
                    ", ImplicitBeamformingEnable=" + implicitBeamforming +
                    ", Scheduler=" + scheduler +
                    ", Status=" + status +
                    ", TriggerAutoChannelSelection=" + triggerAutoChannelSelection +
                    ", WPSEnable=" + wpsEnable +
                    ", WifiONforWPSPairing=" + wifiOnForWpsPairing +
                    ", ZeroWaitDFSEnable=" + zeroWaitDfsEnable +
                    '}';
        }
    }
}
