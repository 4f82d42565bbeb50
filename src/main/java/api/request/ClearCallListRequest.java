/*
 * Wraps one call id as {"parameters": {"callId": id}}, filled in by the constructor.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ClearCallListRequest {

    public ClearCallListRequest(String callId) {
        this.parameters = new Parameters(callId);
    }

    @SerializedName("parameters")
    public Parameters parameters;

    @Data
    private class Parameters {

        public Parameters(String callId) {
            this.callId = callId;
        }

        @SerializedName("callId")
        public String callId;

    }

}
