/*
 * Gson request body of the form {"parameters":{"AutoSwitchOff":flag}}, whose constructor wraps the
 * given flag in the nested parameters object.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Requests LED Light auto switch off change
 */
public class AutoSwitchOffRequest {

    @SerializedName("parameters")
    public AutoSwitchOffParams parameters;

    static class AutoSwitchOffParams {

        @SerializedName("AutoSwitchOff")
        public boolean autoSwitchOff;

        public AutoSwitchOffParams(boolean autoSwitchOff) {
            this.autoSwitchOff = autoSwitchOff;
        }
    }

    /**
     * The nested object is built on every construction, so parameters is never null after the
     * constructor returns.
     */
    public AutoSwitchOffRequest(boolean autoSwitchOff) {
        parameters = new AutoSwitchOffParams(autoSwitchOff);
    }
}
