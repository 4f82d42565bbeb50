/*
 * Keeps the InternetBoxApi passed in at construction in a final field.
 */
package com.dorvovex.internetbox.ngti.internal.devicename;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

public class DeviceSetNameInteractor {
    private final InternetBoxApi api;

    public DeviceSetNameInteractor(final InternetBoxApi api) {
        this.api = api;
    }
}
