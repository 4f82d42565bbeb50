/*
 * Sends a set-device-type request, pairing a type with a device identifier, through the web
 * service. It subscribes on the IO scheduler so the call runs off the calling thread.
 */
package mirinex;

import app.api.model.SahWsService;
import app.api.model.SetDeviceTypeRequest;
import app.api.model.ValidatableCheck;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class DeviceTypeRepository {

    public final SahWsService api;

    public DeviceTypeRepository(SahWsService api) {
        this.api = api;
    }

    public Single<ValidatableCheck> setDeviceType(String type, String identifier) {
        return api.setDeviceType(new SetDeviceTypeRequest(type, identifier))
                .subscribeOn(Schedulers.io());
    }
}
