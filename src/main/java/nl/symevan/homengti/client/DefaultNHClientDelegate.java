/*
 * Fallback delegate that returns the same default drawable for every device type. Its connectivity
 * check emits the local state at once, without doing any network work.
 */
package nl.symevan.homengti.client;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import io.reactivex.Single;

import nl.symevan.homengti.NHClientDelegate;
import nl.symevan.homengti.R;

public class DefaultNHClientDelegate implements NHClientDelegate {

    @DrawableRes
    @Override
    public int iconForDeviceType(@NonNull String deviceType) {
        return R.drawable.ic_default_device;
    }

    @NonNull
    @Override
    public Single<NHRemoteConnectivityState> checkConnectivity() {
        return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocal);
    }
}
