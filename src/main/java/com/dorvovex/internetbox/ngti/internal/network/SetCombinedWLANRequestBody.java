/*
 * Gson request body serialised as
 * {"parameters":{"Enable":true,"Status":true,"ConfigurationMode":x}}. The constructor's only
 * argument becomes ConfigurationMode, while Parameters fixes Enable and Status to true in every
 * instance.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetCombinedWLANRequestBody {

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetCombinedWLANRequestBody(boolean enable) {
        parameters = new Parameters(enable);
    }

    static class Parameters {

        @SerializedName("Enable")
        private final boolean enable;

        @SerializedName("Status")
        private final boolean status;

        @SerializedName("ConfigurationMode")
        private final boolean configurationMode;

        Parameters(boolean configurationMode) {
            this.enable = true;
            this.status = true;
            this.configurationMode = configurationMode;
        }

    }

}
