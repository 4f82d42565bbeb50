package app.devicelist2;

/** Marker interface for the empty device list model */
public interface DeviceListEmptyMarker {
}
