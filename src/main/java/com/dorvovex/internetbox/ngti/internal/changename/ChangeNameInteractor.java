/*
 * Sends the rename of one device to the box. It wraps the node key and the new name in a
 * SetDeviceNameRequestBody and returns the InternetBoxApi call as a Single.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.network.EmptyResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.SetDeviceNameRequestBody;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class ChangeNameInteractor {
    private final InternetBoxApi api;


    public ChangeNameInteractor(InternetBoxApi api) {
        this.api = api;
    }

    public Single<EmptyResponse> changeDeviceName(String key, String changedname) {
        SetDeviceNameRequestBody setDeviceNameRequestBody = new SetDeviceNameRequestBody(key, changedname);
        // subscribeOn(io) moves the network call off the caller's thread. The presenter then adds
        // observeOn(mainThread) before it reads the result, so both ends of the thread switch are
        // needed.
        return api.setDeviceName(setDeviceNameRequestBody)
                .subscribeOn(Schedulers.io());
    }

}
