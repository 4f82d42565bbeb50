/*
 * Builds the request body that turns password recovery on or off, which Gson writes as
 * {"parameters": {"Enable": flag}}.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class TogglePasswordRecoveryRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public TogglePasswordRecoveryRequest(boolean enable) {
        this.parameters = new Parameters(enable);
    }

    private class Parameters {
        @SerializedName("Enable")
        private boolean enable;

        public Parameters(boolean enable) {
            this.enable = enable;
        }
    }
}
