/*
 * Gson body serialised as {"parameters":{"AutoSwitchOff":b}}, where b is the constructor argument
 * passed on unchanged.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetInternetBoxLEDStatusRequestBody {

    @SerializedName("parameters")
    Parameters parameters;

    public SetInternetBoxLEDStatusRequestBody(boolean autoSwitchOff) {
        parameters = new Parameters(autoSwitchOff);
    }

    
    static class Parameters {
        @SerializedName("AutoSwitchOff")
        boolean autoSwitchOff;

        Parameters(boolean autoSwitchOff) {
            this.autoSwitchOff = autoSwitchOff;
        }
    }
}
