/*
 * Builds a rename request from a device identifier and a new name, then sends it through the
 * injected service. It returns a Single that carries the service's status result.
 */
package app.changename;

import app.api.model.SetDeviceNameRequest;
import app.api.model.StatusCheck;
import app.api.model.SahWsService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class ChangeNameInteractor {

    public final SahWsService deviceRepository;

    public ChangeNameInteractor(SahWsService deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    public Single<StatusCheck> renameDevice(String uuid, String name) {
        final SetDeviceNameRequest setDeviceNameRequest = new SetDeviceNameRequest(uuid, name);
        // subscribeOn puts the service call on the RxJava IO scheduler. ChangeNameViewModel then
        // moves results back to the main thread with observeOn.
        return deviceRepository.setDeviceName(setDeviceNameRequest).subscribeOn(Schedulers.io());
    }

}
