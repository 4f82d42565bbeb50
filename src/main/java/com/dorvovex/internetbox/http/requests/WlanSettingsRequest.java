/*
 * Builds the fixed body of a WLAN settings query. Every instance sends an empty flag, the mibs
 * selector "wlanvap || wlanradio" and traverse "down", and callers cannot change any of them.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class WlanSettingsRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public WlanSettingsRequest() {
        this.parameters = new Parameters();
    }

    private class Parameters {
        @SerializedName("flag")
        private String flag;
        @SerializedName("mibs")
        private String mibs;
        @SerializedName("traverse")
        private String traverse;

        Parameters() {
            this.flag = "";
            this.mibs = "wlanvap || wlanradio";
            this.traverse = "down";
        }
    }
}
