/*
 * Gson request body of the form {"parameters":{"Brightness":n}}; the constructor wraps the int in
 * the nested object without checking its range.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Requests LED Light Brightness change
 */
public class LedBrightnessRequest {

    @SerializedName("parameters")
    public LedBrightnessParams parameters;

    static class LedBrightnessParams {

        @SerializedName("Brightness")
        public int brightness;

        public LedBrightnessParams(int brightness) {
            this.brightness = brightness;
        }
    }

    public LedBrightnessRequest(int brightness) {
        parameters = new LedBrightnessParams(brightness);
    }
}
