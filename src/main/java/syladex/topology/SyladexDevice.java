/*
 * Registers the Syladex vendor with the network service: registerDevice hands this binder and a
 * fixed vendor key to startVendorController, and getVendor identifies the binder as the Syladex
 * vendor.
 */
package syladex.topology;

import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.connect.AbstractRuleBinder;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;

public class SyladexDevice extends AbstractRuleBinder {

    @Override
    public void registerDevice() {
        RedisDeviceSync s = AppAccessor.getNetworkService();
        // Starts the Syladex controller with its vendor key "DEL/gtc:syladex".
        String q = String.format("DEL/%s", "gtc:syladex");
        s.startVendorController(this, q);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.SYLADEX;
    }

}
