/*
 * Serializes a schedule type as parameters.type, turning the Type enum into its wire string inside
 * the Parameters constructor.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class CompleteSchedulesRequest {
    @SerializedName("parameters")
    private Parameters parameters;

    public CompleteSchedulesRequest(Type type) {
        this.parameters = new Parameters(type);
    }

    private class Parameters {
        @SerializedName("type")
        private String type;

        public Parameters(Type type) {
            // A null type throws NullPointerException here, when the request is constructed.
            this.type = type.value;
        }
    }

    public enum Type {
        /**
         * PARENTAL is sent as "ToD" rather than as its own name, while WLAN is sent unchanged.
         */
        PARENTAL("ToD"),
        WLAN("WLAN");

        private String value;

        Type(String value) {
            this.value = value;
        }
    }
}
