/*
 * Holds the InternetBoxApi it is built with in a final field and exposes no methods.
 */
package nl.symevan.homengti.internal.devicename;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public class DeviceSetNameInteractor {
    private final InternetBoxApi api;

    public DeviceSetNameInteractor(InternetBoxApi api) {
        this.api = api;
    }
}
