/*
 * Builds the nested JSON body that changes the SSID and security of one WLAN network. The
 * constructor arguments pass unchanged through Parameters, Mibs and WlanVap. In WlanVap the band
 * picks which single slot ("wl0", "wl1" or "wlguest2") gets the network, and the other two stay
 * null. Wl and Security then hold the SSID, passphrase, security mode and WEP key.
 */
package com.dorvovex.internetbox.http.requests;

import api.request.WlanBand;
import com.google.gson.annotations.SerializedName;

public class WifiSettingsRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public WifiSettingsRequest(String ssid, String passkey, String modeEnabled, WlanBand wifiType) {
        this.parameters = new Parameters(ssid, passkey, modeEnabled, wifiType);
    }

    private class Parameters {

        @SerializedName("mibs")
        Mibs mibs;

        private Parameters(String ssid, String passkey, String modeEnabled, WlanBand wifiType) {
            this.mibs = new Mibs(ssid, passkey, modeEnabled, wifiType);
        }
    }

    private class Mibs {

        @SerializedName("wlanvap")
        WlanVap wlanvap;

        private Mibs(String ssid, String passkey, String modeEnabled, WlanBand wifiType) {
            this.wlanvap = new WlanVap(ssid, passkey, modeEnabled, wifiType);
        }
    }

    private class WlanVap {

        @SerializedName("wl0")
        private Wl speed2Ghz;

        @SerializedName("wl1")
        private Wl speed5Ghz;

        @SerializedName("wlguest2")
        private Wl guest;

        private WlanVap(String ssid, String passkey, String modeEnabled, WlanBand wifiType) {

            // only the guest network sends an (empty) WEP key
            String wepKey = "";
            if (wifiType != WlanBand.GUEST)
                wepKey = null;

            Wl wifiNetwork = new Wl(ssid, passkey, modeEnabled, wepKey);
            // For SPEED_5_GHZ only speed5Ghz is set, so with Gson's default settings the body
            // carries only the "wl1" key. A null wifiType passes the check above but makes this
            // switch throw NullPointerException. Any constant not listed here leaves all three
            // slots null.
            switch (wifiType) {
                case GUEST:
                    this.guest = wifiNetwork;
                    break;
                case SPEED_2_GHZ:
                    this.speed2Ghz = wifiNetwork;
                    break;
                case SPEED_5_GHZ:
                    this.speed5Ghz = wifiNetwork;
                    break;
            }

        }
    }

    /**
     * One network entry: "SSID" plus a "Security" object built from the other three arguments.
     */
    private class Wl {

        @SerializedName("SSID")
        private String ssid;

        @SerializedName("Security")
        private Security security;

        private Wl(String ssid, String passkey, String modeEnabled, String wepKey) {
            this.ssid = ssid;
            this.security = new WifiSettingsRequest.Security(passkey, modeEnabled, wepKey);
        }
    }

    private class Security {

        @SerializedName("KeyPassPhrase")
        private String keyPassPhrase;

        @SerializedName("ModeEnabled")
        private String modeEnabled;

        /**
         * Null for the 2.4 GHz and 5 GHz networks and an empty string for the guest network, as
         * chosen in WlanVap.
         */
        @SerializedName("WEPKey")
        private String wepKey;

        public Security(String keyPassPhrase, String modeEnabled, String wepKey) {
            this.keyPassPhrase = keyPassPhrase;
            this.modeEnabled = modeEnabled;
            this.wepKey = wepKey;
        }
    }
}
