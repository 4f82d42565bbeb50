/*
 * Holds a response whose status field is itself a JSON string, plus an optional data block that
 * carries a version.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

@lombok.Data
public class APSecondStatusResponse {

    private class Data {
        @SerializedName("version")
        public String version;

        public String getVersion() {
            return version;
        }
    }

    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public Data data;

    public boolean isOn() {
        try {
            // The status string is parsed a second time here; text that is not valid JSON yields
            // false rather than an exception.
            JSONObject statusObject = new JSONObject(status);
            return statusObject.optString("status").equalsIgnoreCase("started");
        } catch (JSONException e) {
            return false;
        }
    }

    public String getAPVersion() {
        // Returns an empty string when the data block or its version is missing, so callers never
        // receive null.
        return (data != null && data.getVersion() != null) ? data.getVersion() : "";
    }

}
