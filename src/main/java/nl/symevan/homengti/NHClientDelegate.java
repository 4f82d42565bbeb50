package nl.symevan.homengti;

import androidx.annotation.Keep;

import io.reactivex.Single;

/**
 * NHClientDelegate interface
 */
@Keep
public interface NHClientDelegate {
    /**
     * Enum for specifying the remote connection state
     */
    @Keep
    enum NHRemoteConnectivityState {
        /**
         * checkConnectivity returns one of these states. Local access to a different Internet-Box
         * is kept apart from plain local access.
         */
        NHRemoteConnectivityStateNoConnection,
        NHRemoteConnectivityStateLocal,
        NHRemoteConnectivityStateLocalDifferentInternetbox,
        NHRemoteConnectivityStateRemote
    }

    /**
     * Indicate the state of the connection
     *
     * @return Single with the connectivity state
     */
    Single<NHRemoteConnectivityState> checkConnectivity();

    /**
     * Getter for resource based on device type passed as string value
     *
     * @param deviceType String
     * @return an icon identifier
     */
    int iconForDeviceType(String deviceType);
}
