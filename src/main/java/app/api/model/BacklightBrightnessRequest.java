/*
 * Gson request body of the form {"parameters":{"Brightness":n}}; the int is passed through
 * unchanged, and no range is checked here.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class BacklightBrightnessRequest {

    @SerializedName("parameters")
    public BacklightParams parameters;

    static class BacklightParams {
        @SerializedName("Brightness")
        public int brightness;

        public BacklightParams(int brightness) {
            this.brightness = brightness;
        }
    }

    public BacklightBrightnessRequest(int brightness) {
        parameters = new BacklightParams(brightness);
    }
}
