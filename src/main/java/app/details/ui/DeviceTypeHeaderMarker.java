package app.details.ui;

/**
 * Marker interface implemented by the generated device type header model.
 */
public interface DeviceTypeHeaderMarker {
}
