/*
 * Builds the JSON body that marks one call as viewed or not viewed. Gson writes it as a
 * "parameters" object holding the call id and the viewed flag, both set in the constructor.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SetViewedCallRequest {

    @SerializedName("parameters")
    private SetViewedCallRequest.Parameters parameters;

    public SetViewedCallRequest(String callId, boolean viewed) {
        this.parameters = new SetViewedCallRequest.Parameters(callId, viewed);
    }

    @Data
    public class Parameters {

        @SerializedName("callId")
        private String callId;
        @SerializedName("viewed")
        private boolean viewed;

        public Parameters(String callId, boolean viewed) {
            this.callId = callId;
            this.viewed = viewed;
        }
    }
}
