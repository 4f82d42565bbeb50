/*
 * Exposes the MultipathTCP state as an enable flag plus a status reduced to five fixed values.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface MultipathTcpResponse {

    NHMPTCPStatus getStatus();

    boolean isEnabled();

    enum NHMPTCPStatus {
        NHMPTCPStatusUnknown,
        NHMPTCPStatusInactive,
        NHMPTCPStatusError,
        NHMPTCPStatusSuspended,
        NHMPTCPStatusRunning
    }
}
