/*
 * Reads the MultipathTCP get result from its nested status map and turns it into a status code and
 * an enabled flag.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MultipathTcpResponse extends JsonMap implements MultipathTcpStatus {
    /**
     * Only toString reads this field; getStatus and isEnabled read the underlying map instead.
     */
    @SerializedName("status")
    public StatusDetails status;

    /**
     * Maps the status text to a code case-sensitively. A missing, null or other value, such as
     * "running", gives NHMPTCPStatusUnknown.
     */
    @Override
    public MultipathTcpStatusCode getStatus() {
        MultipathTcpStatusCode code = MultipathTcpStatusCode.NHMPTCPStatusUnknown;
        String status = getStringPath("status", "Status");
        if ("Inactive".equals(status)) {
            code = MultipathTcpStatusCode.NHMPTCPStatusInactive;
        } else if ("Suspended".equals(status)) {
            code = MultipathTcpStatusCode.NHMPTCPStatusSuspended;
        } else if ("Error".equals(status)) {
            code = MultipathTcpStatusCode.NHMPTCPStatusError;
        } else if ("Running".equals(status)) {
            code = MultipathTcpStatusCode.NHMPTCPStatusRunning;
        }
        return code;
    }

    @Override
    public boolean isEnabled() {
        return getBoolean("status", "Enable");
    }

    @Override
    public String toString() {
        return "MultipathTcpResponse{" +
                "status=" + status +
                '}';
    }

    /**
     * Gson-bound shape of the status object, used here only when printing.
     */
    private static class StatusDetails implements Serializable {
        @SerializedName("Enable")
        public boolean enabled;
        @SerializedName("Status")
        public String statusText;

        public StatusDetails() {
        }

        @Override
        public String toString() {
            return "{" +
                    "Enable=" + enabled +
                    ", Status='" + statusText + '\'' +
                    '}';
        }
    }
}
