/*
 * Interface with no members, implemented by DeviceSpacerEpoxyModel as a type tag.
 */
package app.devicelist2;

public interface SpacerMarker {}
