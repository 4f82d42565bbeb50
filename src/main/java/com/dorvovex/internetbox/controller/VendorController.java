/*
 * Contract for vendor controllers: report the Vendor handled and unregister it.
 */
package com.dorvovex.internetbox.controller;

import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public interface VendorController {
    Vendor getVendor();

    void unregister();
}
