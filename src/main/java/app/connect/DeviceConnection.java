package app.connect;

import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

/**
 *
 * Dient zur Abstraktion fuer verschiedene Verbindungstypen (mit /ohne Auth)
 * 
 */
public interface DeviceConnection {
	/**
	 * When this is set true, canConnect also requires the vendor to be enabled and ready.
	 */
	void setVendorAuthRequired(boolean b);

	boolean canConnect();

	public abstract void registerDevice();

	Vendor getVendor();
}
