/*
 * Gson target for a Wi-Fi status reply: a status string plus a data object of boolean flags keyed
 * by the server's JSON names. Only the WPS flag is exposed to callers.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class NmcWifiGetResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Data data;

    public boolean isWpsEnabled() {
        // Returns false when the data object is absent, and also when WPSEnable is false or
        // missing, because Gson leaves unmapped primitive booleans at false.
        return data != null && data.wpsEnable;
    }

    @Override
    public String toString() {
        return "NmcWifiGetResponse{" +
                "status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Gson matches JSON keys case-sensitively, so these SerializedName values must match the
     * server's capitalisation exactly.
     */
    private static class Data {

        @SerializedName("Enable")
        private boolean enable;

        @SerializedName("Status")
        private boolean status;

        @SerializedName("ConfigurationMode")
        private boolean configurationMode;

        @SerializedName("ZeroWaitDFSEnable")
        private boolean zeroWaitDfsEnable;

        @SerializedName("TriggerAutoChannelSelection")
        private boolean triggerAutoChannelSelection;

        @SerializedName("WPSEnable")
        private boolean wpsEnable;

        @SerializedName("WifiONforWPSPairing")
        private boolean wifiOnForWpsPairing;

        @SerializedName("ImplicitBeamformingEnable")
        private boolean implicitBeamformingEnable;

        @SerializedName("Scheduler")
        private boolean scheduler;

        @Override
        public String toString() {
            // Prints the keys in alphabetical order, not in declaration order.
            return "{" +
                    "ConfigurationMode=" + configurationMode +
                    ", Enable=" + enable +
                    ", ImplicitBeamformingEnable=" + implicitBeamformingEnable +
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
