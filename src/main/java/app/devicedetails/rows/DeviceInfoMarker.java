package app.devicedetails.rows;

/**
 * Marker interface implemented by {@link DeviceInfoEpoxyModel}.
 */
public interface DeviceInfoMarker {
}
