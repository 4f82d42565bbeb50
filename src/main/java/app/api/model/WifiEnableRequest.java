/*
 * Gson request body of the form
 * {"parameters":{"Enable":true,"Status":true,"ConfigurationMode":flag}}. Only ConfigurationMode
 * comes from the caller; Enable and Status are fixed.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Requests enabling WiFi
 */
public class WifiEnableRequest {

    @SerializedName("parameters")
    public final WifiEnableParams parameters;

    public WifiEnableRequest(boolean isConfigurationMode) {
        this.parameters = new WifiEnableParams(isConfigurationMode);
    }

    static class WifiEnableParams {
        @SerializedName("Enable")
        public final boolean enable = true;
        @SerializedName("Status")
        public final boolean status = true;
        @SerializedName("ConfigurationMode")
        public final boolean configurationMode;

        public WifiEnableParams(boolean configurationMode) {
            this.configurationMode = configurationMode;
        }
    }

}
