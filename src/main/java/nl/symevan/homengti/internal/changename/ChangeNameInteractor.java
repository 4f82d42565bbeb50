/*
 * Sends a device rename to the box API by wrapping the address and new name in a request body. The
 * returned observable subscribes on the io scheduler, so the network call runs off the caller's
 * thread, and callers choose their own observe scheduler.
 */
package nl.symevan.homengti.internal.changename;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.network.EmptyResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.SetDeviceNameRequestBody;

public class ChangeNameInteractor {

    private final InternetBoxApi api;

    public ChangeNameInteractor(InternetBoxApi api) {
        this.api = api;
    }

    public Observable<EmptyResponse> setDeviceName(String macAddress, String name) {
        return api.setDeviceName(new SetDeviceNameRequestBody(macAddress, name))
                .subscribeOn(Schedulers.io());
    }

}
