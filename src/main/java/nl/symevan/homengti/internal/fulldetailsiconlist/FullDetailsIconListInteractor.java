/*
 * Sends the chosen device type for one MAC address to the box API and returns the response as an
 * Observable. Because of subscribeOn, the request runs on the RxJava io scheduler even when the
 * caller subscribes from the main thread.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.network.DeviceTypeRequestBody;
import nl.symevan.homengti.internal.network.DeviceTypeResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public class FullDetailsIconListInteractor {
    private final InternetBoxApi api;

    public FullDetailsIconListInteractor(InternetBoxApi api) {
        this.api = api;
    }

    /**
     * Wraps both values in one request body and passes it to setDeviceType.
     */
    public Observable<DeviceTypeResponse> fetchDeviceTypes(String deviceMacAddress, String deviceType) {
        return api.setDeviceType(new DeviceTypeRequestBody(deviceMacAddress, deviceType))
                .subscribeOn(Schedulers.io());
    }
}
