/*
 * Result contract for getMultipathTcp: a status code plus an enabled flag. MultipathTcpResponse
 * implements it over a JsonMap.
 */
package app.api.model;

public interface MultipathTcpStatus {

    MultipathTcpStatusCode getStatus();

    boolean isEnabled();

    enum MultipathTcpStatusCode {
        NHMPTCPStatusUnknown,
        NHMPTCPStatusInactive,
        NHMPTCPStatusError,
        NHMPTCPStatusSuspended,
        NHMPTCPStatusRunning,
    }
}
