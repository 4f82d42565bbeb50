/*
 * Interface with no members, implemented by DeviceRowEpoxyModel as a type tag.
 */
package app.devicelist2;

public interface DeviceRowMarker {}
