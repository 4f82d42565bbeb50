/*
 * Vendor controller for IKEA. Unregistering asks HAEngineController to disconnect it with the
 * command string DEL/gtc:ikea.
 */
package com.dorvovex.internetbox.controller;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class IkeaController implements VendorController {
    @Override
    public Vendor getVendor() {
        return Vendor.IKEA;
    }

    @Override
    public void unregister() {
        IBAppHolder.getHAEngineController().disconnectVendor(this, String.format("DEL/%s", "gtc:ikea"));
    }
}
