/*
 * Interface with no members, implemented by DeviceOfflineEpoxyModel as a type tag.
 */
package app.devicelist2;

public interface DeviceOfflineMarker {}
