/*
 * Reads the MultipathTCP:get reply through HashMapResponse key paths under status. It converts the
 * Status string to the enum and reads Enable as a boolean.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Container for REST response (internal, hidden)
 */
public class MultipathTcpResponseImpl extends HashMapResponse implements MultipathTcpResponse {

    @SerializedName("status")
    private StatusData statusData;

    @Override
    public NHMPTCPStatus getStatus() {
        // Matching is exact and case-sensitive with the literal on the left. A null, absent or
        // unlisted status, such as "running" in lower case, falls back to Unknown.
        NHMPTCPStatus result = NHMPTCPStatus.NHMPTCPStatusUnknown;
        final String rawStatus = getString("status", "Status");
        if ("Inactive".equals(rawStatus)) {
            result = NHMPTCPStatus.NHMPTCPStatusInactive;
        } else if ("Suspended".equals(rawStatus)) {
            result = NHMPTCPStatus.NHMPTCPStatusSuspended;
        } else if ("Error".equals(rawStatus)) {
            result = NHMPTCPStatus.NHMPTCPStatusError;
        } else if ("Running".equals(rawStatus)) {
            result = NHMPTCPStatus.NHMPTCPStatusRunning;
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        return getBoolean("status", "Enable");
    }

    /**
     * Prints the statusData field, not the map values the getters read, so it shows whatever was
     * bound to that field.
     */
    @Override
    public String toString() {
        return "MultipathTcpResponse{" +
                "status=" + statusData +
                '}';
    }

    private static class StatusData implements Serializable {
        @SerializedName("Enable")
        boolean enabled;
        @SerializedName("Status")
        String status;

        @Override
        public String toString() {
            return "{" +
                    "Enable=" + enabled +
                    ", Status='" + status + '\'' +
                    '}';
        }
    }
}
