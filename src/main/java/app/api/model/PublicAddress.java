/*
 * Exposes a single public IP address lookup, implemented by PublicAddressData.
 */
package app.api.model;

public interface PublicAddress {
    String getIpAddress();
}
