/*
 * Empty marker interface with no methods; FullDeviceListHeaderModel implements it.
 */
package app.devicelist2;

public interface FullDeviceListMarker {
}
