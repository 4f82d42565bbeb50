/*
 * Gson body serialised as {"parameters":{"Brightness":n}}, where n is the constructor's int passed
 * on unchanged; no range check is done here.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetWLANBoxBrightnessRequestBody {

    @SerializedName("parameters")
    Parameters parameters;

    public SetWLANBoxBrightnessRequestBody(int percentage) {
        this.parameters = new Parameters(percentage);
    }

    static class Parameters {

        @SerializedName("Brightness")
        int brightness;

        Parameters(int brightness) {
            this.brightness = brightness;
        }
    }
}
