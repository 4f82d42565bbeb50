/*
 * Reads the AP mode from a Gson-parsed response; isOn is true only when data is present and its
 * mode equals "on", ignoring case.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class APFirstStatusResponse {

    private class APStatus {
        @SerializedName("mode")
        public String mode;

        public String getMode() {
            return mode;
        }
    }

    @SerializedName("data")
    public APStatus data;

    public boolean isOn() {
        return data != null && data.getMode().equalsIgnoreCase("on");
    }

}
