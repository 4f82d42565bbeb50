/*
 * Builds parameters with ConfigurationMode, Enable and Status, where the two Boolean fields may be
 * null while Enable always holds a value; the static factories choose which fields are filled.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

/**
 * Request wrapper for wlan config
 */
@Data
public class ToggleWLANRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    public ToggleWLANRequest(Boolean configurationMode, boolean enable, Boolean status) {
        parameters = new Parameters(configurationMode, enable, status);
    }

    @Data
    final class Parameters {
        /**
         * toggle the config mode
         */
        @SerializedName("ConfigurationMode")
        private final Boolean configurationMode;

        /**
         * Toggle the enabled-state
         */
        @SerializedName("Enable")
        private final boolean enable;

        /**
         * Toggle the status
         */
        @SerializedName("Status")
        private final Boolean status;

    }

    public static ToggleWLANRequest enableOnly(boolean status) {
        // Only Enable is set here; ConfigurationMode and Status stay null.
        return new ToggleWLANRequest(null, status, null);
    }

    public static ToggleWLANRequest enableAndStatus(boolean enable, boolean status) {
        // The first argument becomes ConfigurationMode and the second fills both Enable and
        // Status, e.g. (true, false) gives ConfigurationMode true, Enable false, Status false.
        return new ToggleWLANRequest(enable, status, status);
    }


}
