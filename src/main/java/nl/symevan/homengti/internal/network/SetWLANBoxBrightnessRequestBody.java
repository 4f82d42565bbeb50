/*
 * Serializes to {"parameters":{"Brightness":n}}. The integer goes through exactly as given, with
 * no range check or clamping.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetWLANBoxBrightnessRequestBody {

    @SerializedName("parameters")
    Parameters parameters;

    public SetWLANBoxBrightnessRequestBody(int brightnessValue) {
        this.parameters = new Parameters(brightnessValue);
    }

    static class Parameters {
        @SerializedName("Brightness")
        int brightness;

        Parameters(int brightnessValue) {
            this.brightness = brightnessValue;
        }
    }
}
