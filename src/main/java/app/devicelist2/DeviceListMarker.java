/*
 * Interface with no members that serves only as a type tag.
 */
package app.devicelist2;

public interface DeviceListMarker {
}
