package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled by Gson and read only through isWpsEnabled and toString.
 */
@SuppressWarnings("unused")
public class NmcWifiGetResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Data data;

    /**
     * False when "data" is absent. An absent "WPSEnable" key also reads as false, the boolean
     * default.
     */
    public boolean isWpsEnabled() {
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
     * The Java field names may change freely, but each SerializedName must match the device's JSON
     * key exactly.
     */
    private static class Data {

        @SerializedName("ConfigurationMode")
        private boolean configurationMode;

        @SerializedName("Enable")
        private boolean enable;

        @SerializedName("ImplicitBeamformingEnable")
        private boolean implicitBeamformingEnable;

        @SerializedName("Scheduler")
        private boolean scheduler;

        @SerializedName("Status")
        private boolean status;

        @SerializedName("TriggerAutoChannelSelection")
        private boolean triggerAutoChannelSelection;

        @SerializedName("WPSEnable")
        private boolean wpsEnable;

        @SerializedName("WifiONforWPSPairing")
        private boolean wifiOnForWpsPairing;

        @SerializedName("ZeroWaitDFSEnable")
        private boolean zeroWaitDfsEnable;

        @Override
        public String toString() {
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
