/*
 * Maps the boolean "status" key onto on, which isOn reports.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class BooleanResponse {

    @SerializedName("status")
    public boolean on;

    public boolean isOn() {
        return on;
    }
}
