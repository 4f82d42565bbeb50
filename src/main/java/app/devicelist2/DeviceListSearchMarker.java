package app.devicelist2;

/** Marker interface. */
public interface DeviceListSearchMarker {
}
