/*
 * Holds a single SahWsService reference in a public final field named repository.
 */
package app.box.setup.wlan.internal.devicedata;

import app.api.model.SahWsService;

public class DeviceDataHolder {
    public final SahWsService repository;


    public DeviceDataHolder(SahWsService service) {
        this.repository = service;
    }
}
