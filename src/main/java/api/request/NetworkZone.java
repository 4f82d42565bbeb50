/*
 * Names the two network zones, LAN and guest.
 */
package api.request;

public enum NetworkZone {
    LAN,
    GUEST
}
