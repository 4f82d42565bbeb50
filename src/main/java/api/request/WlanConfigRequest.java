/*
 * Builds a nested body parameters.mibs.wlanvap.<radio>, where one radio entry holds the SSID and a
 * Security block with pass phrase, mode and WEP key. The constructor arguments pass unchanged
 * through MibsConfig, VapConfig and RadioConfig. RadioConfig puts the SsidConfig into one of its
 * three slots and leaves the other two null. The band argument only decides the WEP key, while
 * radioName picks the slot.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class WlanConfigRequest {

    @SerializedName("parameters")
    private MibsConfig parameters;

    /**
     * band and radioName are not checked against each other, so GUEST with wl0 is accepted and
     * sends an empty WEP key under wl0.
     */
    public WlanConfigRequest(String ssid, String keyPassPhrase, String modeEnabled, WlanBand band, String radioName) {

        parameters = new MibsConfig(ssid, keyPassPhrase, modeEnabled, band, radioName);
    }

    private class MibsConfig {
        @SerializedName("mibs")
        private VapConfig mibs;

        public MibsConfig(String ssid, String keyPassPhrase, String modeEnabled, WlanBand band, String radioName) {
            mibs = new VapConfig(ssid, keyPassPhrase, modeEnabled, band, radioName);
        }
    }

    private class VapConfig {
        @SerializedName("wlanvap")
        private RadioConfig wlanvap;

        public VapConfig(String ssid, String keyPassPhrase, String modeEnabled, WlanBand band, String radioName) {
            wlanvap = new RadioConfig(ssid, keyPassPhrase, modeEnabled, band, radioName);
        }
    }

    private class RadioConfig {
        @SerializedName("wl0")
        private SsidConfig wl0;
        @SerializedName("wl1")
        private SsidConfig wl1;
        @SerializedName("wlguest2")
        private SsidConfig wlguest2;

        public RadioConfig(String ssid, String keyPassPhrase, String modeEnabled, WlanBand band, String radioName) {

            // the guest network sends an empty WEP key, the others none
            SsidConfig ssidConfig = new SsidConfig(ssid, keyPassPhrase, modeEnabled,
                    band == WlanBand.GUEST ? "" : null);

            // radioName must be exactly wl0, wl1 or wlguest2, case sensitive; a null name makes
            // the String switch throw NullPointerException.
            switch (radioName) {
                case "wl0":
                    this.wl0 = ssidConfig;
                    break;
                case "wl1":
                    this.wl1 = ssidConfig;
                    break;
                case "wlguest2":
                    this.wlguest2 = ssidConfig;
                    break;
                default:
                    // Any other name fails here, before a request object exists.
                    throw new IllegalArgumentException();
            }
        }
    }

    private class SsidConfig {
        @SerializedName("SSID")
        private String ssid;
        @SerializedName("Security")
        private SecurityInfo security;

        /**
         * wepKey is the only Security value not chosen by the caller; RadioConfig derives it from
         * the band.
         */
        public SsidConfig(String ssid, String keyPassPhrase, String modeEnabled, String wepKey) {
            this.ssid = ssid;
            this.security = new SecurityInfo(keyPassPhrase, modeEnabled, wepKey);
        }
    }

    private class SecurityInfo {
        @SerializedName("KeyPassPhrase")
        private String keyPassPhrase;
        @SerializedName("ModeEnabled")
        private String modeEnabled;
        @SerializedName("WEPKey")
        private String wepKey;

        public SecurityInfo(String keyPassPhrase, String modeEnabled, String wepKey) {
            this.keyPassPhrase = keyPassPhrase;
            this.modeEnabled = modeEnabled;
            this.wepKey = wepKey;
        }
    }

}
