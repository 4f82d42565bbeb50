/*
 * Holds the Gson-parsed reply to a context request: a numeric status and a data object carrying
 * contextID and groups.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private Token data;

    private static class Token {

        @SerializedName("contextID")
        String contextID;

        @SerializedName("groups")
        String groups;

        @Override
        public String toString() {
            return "{" +
                    "contextID='" + contextID + '\'' +
                    ", groups='" + groups + '\'' +
                    '}';
        }
    }

    /**
     * Returns an empty string when the reply had no data object, but null when data exists without
     * a contextID field.
     */
    public String getContextId() {
        return data != null ? data.contextID : "";
    }

    @Override
    public String toString() {
        return "TokenResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
