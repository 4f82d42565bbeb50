/*
 * Answers the gateway library's questions for the host app: it reports the current connectivity
 * mode as an immediately completed Single, and maps a device type name to an icon resource through
 * `DeviceIcons`.
 */
package app.gateway;

import com.dorvovex.internetbox.ngti.NHClientDelegate;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;

import app.home.icons.DeviceIcons;
import app.ui.AppAccessor;

import io.reactivex.Single;

public class ClientDelegateImpl implements NHClientDelegate {
    public final GatewayClient gateway;

    public ClientDelegateImpl(GatewayClient gateway) {
        this.gateway = gateway;
    }

    @Override
    public Single<NHRemoteConnectivityState> checkConnectivity() {
        // The checks run in order, so no network wins over everything, and a paired Wi-Fi wins
        // over the different-box case; anything left counts as remote.
        if (!NetworkChangeReceiver.isConnected()) {
            return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateNoConnection);
        } else if (AppAccessor.getApp().isPairedWifi()) {
            return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocal);
        } else if (AppAccessor.getApp().isLocalDifferentInternetBox()) {
//            The user tries to connect with a different Internet Box
            return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocalDifferentInternetbox);
        } else {
            return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateRemote);
        }
    }

    @Override
    public int iconForDeviceType(String deviceType) {
        return DeviceIcons.iconResourceByName(deviceType);
    }
}
