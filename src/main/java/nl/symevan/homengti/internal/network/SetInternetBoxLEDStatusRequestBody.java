/*
 * Serializes to {"parameters":{"AutoSwitchOff":enabled}}. The constructor flag passes straight
 * through as AutoSwitchOff, with no inversion.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetInternetBoxLEDStatusRequestBody {
    @SerializedName("parameters")
    Parameters parameters;

    public SetInternetBoxLEDStatusRequestBody(boolean enabled) {
        this.parameters = new Parameters(enabled);
    }

    static class Parameters {
        @SerializedName("AutoSwitchOff")
        boolean autoSwitchOff;

        Parameters(boolean enabled) {
            this.autoSwitchOff = enabled;
        }
    }
}
