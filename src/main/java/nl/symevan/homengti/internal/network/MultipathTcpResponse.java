/*
 * Declares the multipath TCP state of a reply as one of five statuses, plus an enabled flag.
 */
package nl.symevan.homengti.internal.network;

public interface MultipathTcpResponse {
    enum NHMPTCPStatus {
        NHMPTCPStatusUnknown,
        NHMPTCPStatusInactive,
        NHMPTCPStatusError,
        NHMPTCPStatusSuspended,
        NHMPTCPStatusRunning
    }

    NHMPTCPStatus getMptcpStatus();

    boolean isEnabled();
}
