/*
 * Fallback delegate: connectivity always resolves at once to the local state, and every device
 * type, null included, maps to the same drawable.
 */
package com.dorvovex.internetbox.ngti.client;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClientDelegate;

import io.reactivex.Single;

public class DefaultNHClientDelegate implements NHClientDelegate {

    @Override
    public Single<NHRemoteConnectivityState> checkConnectivity() {
        return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocal);
    }

    @Override
    public int iconForDeviceType(String deviceType) {
        return R.drawable.ic_icon_for_device_type;
    }
}
