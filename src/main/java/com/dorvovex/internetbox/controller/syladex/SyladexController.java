/*
 * A vendor controller for SYLADEX whose unregister asks the engine to disconnect the vendor with a
 * delete command.
 */
package com.dorvovex.internetbox.controller.syladex;

import com.dorvovex.internetbox.controller.VendorController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class SyladexController implements VendorController {

    @Override
    public Vendor getVendor() {
        return Vendor.SYLADEX;
    }

    @Override
    public void unregister() {
        // The engine is fetched on each call, not stored.
        HAEngineController haEngine = IBAppHolder.getHAEngineController();
        // The vendor is removed by sending "DEL/gtc:syladex", built from this address.
        String addr = "gtc:syladex";
        haEngine.disconnectVendor(this, String.format("DEL/%s", addr));
    }
}
