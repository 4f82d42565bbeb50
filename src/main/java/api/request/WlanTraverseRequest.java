/*
 * Takes no arguments and always sends the same parameters: a flag, a mibs selector naming wlanvap
 * and wlanradio, and traverse set to down, so every instance serializes identically.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class WlanTraverseRequest {

    @SerializedName("parameters")
    private WlanTraverseParameters parameters;

    public WlanTraverseRequest() {
        parameters = new WlanTraverseParameters();
    }

    private class WlanTraverseParameters {
        @SerializedName("flag")
        private String flag = "";
        @SerializedName("mibs")
        private String mibs = "wlanvap || wlanradio";
        @SerializedName("traverse")
        private String traverse = "down";
    }
}
