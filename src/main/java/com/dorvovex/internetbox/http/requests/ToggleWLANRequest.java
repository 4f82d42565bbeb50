/*
 * Builds the body that switches the WLAN, through two static factories that fill one final
 * parameters object. ofEnable sends only the enable flag. ofModes also sets the configuration mode
 * and copies the enable flag into the status.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ToggleWLANRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    /**
     * Private, so callers must go through a factory. The boxed Boolean arguments may be null, and
     * with Gson's default settings null fields are left out, so ofEnable(true) gives
     * {"parameters":{"Enable":true}}.
     */
    private ToggleWLANRequest(Boolean configurationMode, boolean enable, Boolean status) {
        this.parameters = new Parameters(configurationMode, enable, status);
    }

    public static ToggleWLANRequest ofEnable(boolean enable) {
        return new ToggleWLANRequest(null, enable, null);
    }

    /**
     * Status always mirrors enable: ofModes(true, false) gives ConfigurationMode true, Enable
     * false and Status false.
     */
    public static ToggleWLANRequest ofModes(boolean configurationMode, boolean enable) {
        return new ToggleWLANRequest(configurationMode, enable, enable);
    }

    @Data
    final class Parameters {

        @SerializedName("ConfigurationMode")
        private final Boolean configurationMode;
        @SerializedName("Enable")
        private final boolean enable;
        @SerializedName("Status")
        private final Boolean status;

        public Parameters(Boolean configurationMode, boolean enable, Boolean status) {
            this.configurationMode = configurationMode;
            this.enable = enable;
            this.status = status;
        }
    }
}
