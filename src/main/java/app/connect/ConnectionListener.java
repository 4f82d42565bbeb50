/*
 * Adds availability, vendor-failure and readiness hooks to DeviceConnection.
 */
package app.connect;

public interface ConnectionListener extends DeviceConnection {
	boolean isVendorAuthorizationFailed();

	void setAvailable(boolean available);

	boolean isAvailable();

	void onReady();
}
