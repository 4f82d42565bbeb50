/*
 * Serializes to {"parameters":{"Enable":true,"Status":true,"ConfigurationMode":flag}}. Only
 * ConfigurationMode varies, and it carries the coexistence-steering flag.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetCombinedWLANRequestBody {

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetCombinedWLANRequestBody(boolean coexistenceSteering) {
        this.parameters = new Parameters(coexistenceSteering);
    }

    static class Parameters {

        @SerializedName("Enable")
        private final boolean enable = true;

        @SerializedName("Status")
        private final boolean status = true;

        @SerializedName("ConfigurationMode")
        private final boolean configurationMode;

        Parameters(boolean coexistenceSteering) {
            this.configurationMode = coexistenceSteering;
        }
    }

}
