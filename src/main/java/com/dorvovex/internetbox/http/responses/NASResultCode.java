package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The NAS result code
 */
public enum NASResultCode {
    /**
     * OK value
     */
    @SerializedName("200")
    OK,

    /**
     * ALREADY_EXISTS_ERROR value
     */
    @SerializedName("409")
    ALREADY_EXISTS_ERROR
}
