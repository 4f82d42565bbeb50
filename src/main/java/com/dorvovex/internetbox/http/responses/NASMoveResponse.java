/*
 * Gson model of a NAS move reply. "hc" maps to NASResultCode, "status" to SUCCESS or PENDING, and
 * "progress" to an int, each exposed through a getter.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The NAS move response status
 */
public class NASMoveResponse {


    /**
     * The Move status
     */

    public enum MoveStatus {
        /**
         * MoveStatus SUCCESS
         */
        @SerializedName("SUCCESS")
        SUCCESS,
        /**
         * MoveStatus PENDING
         */
        @SerializedName("PENDING")
        PENDING
    }

    /**
     * Gson leaves this null when "hc" matches neither serialized name of NASResultCode.
     */
    @SerializedName("hc")
    public NASResultCode resultCode;

    @SerializedName("status")
    public MoveStatus status;

    /**
     * Stays 0 when the reply has no "progress" field.
     */
    @SerializedName("progress")
    public int progress;

    public int getProgress() {
        return progress;
    }

    public NASResultCode getResultCode() {
        return resultCode;
    }

    public MoveStatus getStatus() {
        return status;
    }
}
