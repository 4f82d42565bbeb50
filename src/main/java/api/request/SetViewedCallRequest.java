/*
 * Marks a call as viewed or not, with the call id and flag placed under parameters.callId and
 * parameters.viewed.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public class SetViewedCallRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    /**
     * Passing viewed false builds the same shape, so one request type serves both marking and
     * unmarking.
     */
    public SetViewedCallRequest(String callId, boolean viewed) {
        this.parameters = new Parameters(callId, viewed);
    }

    @Data
    public class Parameters {
        @SerializedName("callId")
        public String callId;
        @SerializedName("viewed")
        public boolean viewed;

        public Parameters(String callId, boolean viewed) {
            this.callId = callId;
            this.viewed = viewed;
        }
    }
}
