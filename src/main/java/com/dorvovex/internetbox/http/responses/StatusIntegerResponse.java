/*
 * Wraps an integer "status" value; the getter turns a missing or null value into 0.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class StatusIntegerResponse {

    @SerializedName("status")
    public Integer status;

    public int getStatus() {
        return status != null ? status : 0;
    }
}
