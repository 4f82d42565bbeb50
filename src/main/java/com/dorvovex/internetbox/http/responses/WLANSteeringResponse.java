/*
 * Reads whether WLAN steering is switched on from the nested "status" object with its "Enable"
 * key.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class WLANSteeringResponse {

    @SerializedName("status")
    public WLANSteeringInfo status;

    /**
     * A missing "status" object reads as disabled rather than throwing.
     */
    public boolean isEnabled() {
        return status != null && status.isEnabled();
    }

    private class WLANSteeringInfo {

        @SerializedName("Enable")
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
