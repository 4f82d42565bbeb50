/*
 * Runs after the handset cleanup: it checks the box's user list and then creates a new smartvoice
 * user. A failed cleanup takes the same path.
 */
package app.wlan.control;

import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.InternetBoxApi;
import app.ui.callback.ConnectCallbacks;

public class SessionRefreshCallback implements ConnectCallbacks {

    public final InternetBoxConnectionManager connection;

    public SessionRefreshCallback(InternetBoxConnectionManager connection) {
        this.connection = connection;
    }

    @Override
    public void onConnected() {
        // Starlink boxes are checked against 4 users, and all others against 10.
        final int maxUsers = connection.getApp().isStarlinkDevice() ? 4 : 10;

        DisposableUtils.dispose(connection.getRequestSubscription());
        // The previous request is disposed first. A value creates the user, an error reports a
        // communication failure, and completion without a value calls onNoFreeUser.
        connection.setRequestSubscription(
                InternetBoxApi.getUsersUpTo(true, maxUsers)
                              .subscribe(users -> connection.createUserFor(),
                                         e -> connection.onCommunicationError(),
                                         connection::onNoFreeUser)
        );
    }

    @Override
    public void onConnectFailed(boolean unauthorized) {
        onConnected();
    }
}
