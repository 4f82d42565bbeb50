/*
 * Lets host code supply connectivity checks and device icons. checkConnectivity returns one of
 * four NHRemoteConnectivityState values through a Single, and iconForDeviceType maps a device type
 * string to an int.
 */
package com.dorvovex.internetbox.ngti;

import androidx.annotation.Keep;

import io.reactivex.Single;

@Keep
public interface NHClientDelegate {

    @Keep
    enum NHRemoteConnectivityState {
        NHRemoteConnectivityStateNoConnection,
        NHRemoteConnectivityStateLocal,
        NHRemoteConnectivityStateLocalDifferentInternetbox,
        NHRemoteConnectivityStateRemote
    }

    Single<NHRemoteConnectivityState> checkConnectivity();

    int iconForDeviceType(String deviceType);

}
