package app.devicedetails.rows;

/**
 * Builder interface for the NoConnectedDevicesModel
 */
public interface NoConnectedDevicesBuilder {
}
