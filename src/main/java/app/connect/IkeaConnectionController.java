/*
 * Binds Vendor.IKEA: registerDevice asks the network service to start a vendor controller for this
 * object with the key "DEL/gtc:ikea".
 */
package app.connect;

import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.ui.AppAccessor;

public class IkeaConnectionController extends AbstractRuleBinder {


	@Override
	public void registerDevice() {
		AppAccessor.getNetworkService().startVendorController(this, String.format("DEL/%s", "gtc:ikea"));
	}

	@Override
	public Vendor getVendor() {
		return Vendor.IKEA;
	}

}
