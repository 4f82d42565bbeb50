/*
 * Sends a device-type change for one device to InternetBoxApi and returns the reply as an RxJava
 * Single.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class FullDetailsIconListInteractor {

    private final InternetBoxApi api;

    public FullDetailsIconListInteractor(InternetBoxApi api) {
        this.api = api;
    }

    /**
     * kpMac and deviceType are wrapped in one request body. subscribeOn moves the subscription
     * onto the IO scheduler and leaves the caller to choose where results are observed.
     */
    public Single<DeviceTypeResponse> fetchDeviceType(String kpMac, String deviceType) {
        return api.setDeviceType(new DeviceTypeRequestBody(kpMac, deviceType))
                .subscribeOn(Schedulers.io());
    }

}
