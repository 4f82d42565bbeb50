package api.request;

import com.google.gson.annotations.SerializedName;

public class InterfaceTimeoutRequest {
    @SerializedName("parameters")
    public InterfaceTimeoutParameters parameters;

    private class InterfaceTimeoutParameters {
        // TODO is this always set to guest? does it also apply to lan network?
        @SerializedName("InterfaceName")
        public String interfaceName = "guest";

        /**
         * Timeout is sent as a JSON string, not a number, so callers must format it.
         */
        @SerializedName("Timeout")
        public String timeout;

        public InterfaceTimeoutParameters(String timeout) {
            this.timeout = timeout;
        }
    }

    /**
     * Only the timeout varies, and InterfaceName is always "guest" for requests built here.
     */
    public InterfaceTimeoutRequest(String timeout) {
        parameters = new InterfaceTimeoutParameters(timeout);
    }
}
