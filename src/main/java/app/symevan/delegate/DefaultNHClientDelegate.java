/*
 * Supplies fixed answers for the client delegate: one default icon for every device type string,
 * and a connectivity check that at once emits the local state.
 */
package app.symevan.delegate;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClientDelegate;

import io.reactivex.Single;

public class DefaultNHClientDelegate implements NHClientDelegate {

    @Override
    public int iconForDeviceType(String s) {
        return R.drawable.ic_default_device;
    }

    @NonNull
    @Override
    public Single<NHRemoteConnectivityState> checkConnectivity() {
        return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocal);
    }
}
