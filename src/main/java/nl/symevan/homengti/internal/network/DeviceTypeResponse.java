/*
 * Declares whether a device-type change reported success.
 */
package nl.symevan.homengti.internal.network;

public interface DeviceTypeResponse {
    boolean isActive();
}
