/*
 * Interface with no members, implemented by UsbEmptyDeviceEpoxyModel as a type tag.
 */
package app.devicelist2;

public interface UsbEmptyMarker {}
