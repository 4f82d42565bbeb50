/*
 * Specializes the shared UDP connection base for receiving only: it sends nothing, ignores
 * timeouts, accepts any JSON reply whose "id" field is non-empty, and hands that id to its
 * manager. Receiving is cancelled once the base's stop or connected flag is set, or once the
 * network receiver reports no connectivity.
 */
package app.contacts;

import android.text.TextUtils;

import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.weldenor.commonutilityandroid.http.BaseUdpConnection;

import org.json.JSONObject;

/**
 * UDP connection that listens for responses carrying a device id.
 */
public class BoxUdpConnection extends BaseUdpConnection {
    public BoxUdpConnectionManager manager;

    public BoxUdpConnection(BoxUdpConnectionManager manager, int port, boolean ipV6) throws IllegalArgumentException {
        super(port, ipV6);

        this.manager = manager;
    }


    @Override
    public void aquireLock() {
        if (mcLock != null) {
            mcLock.acquire();
        }
    }

    @Override
    public void releaseLock() {
        if (mcLock != null) {
            mcLock.release();
        }
    }

    @Override
    public boolean checkConnection() {
        return NetworkChangeReceiver.isConnected();
    }

    @Override
    public boolean sendMessage(String data) throws IllegalArgumentException {

        // Returns false without sending anything, since this connection only receives.
        return false;
    }

    @Override
    public void handleTimeout() {
    }

    @Override
    public boolean isCorrectResponse(JSONObject response) {
        // optString returns an empty string for a missing key, so a missing id and an empty id are
        // both rejected.
        return !TextUtils.isEmpty(response.optString("id"));
    }

    @Override
    public boolean isCancelled() {
        // Any one of the three conditions alone cancels receiving.
        return stopReceiveMessages || connected || !NetworkChangeReceiver.isConnected();
    }

    @Override
    public void parseResponse(JSONObject response) {

        String deviceId = response.optString("id");
        manager.saveRemoteId(deviceId);

    }


}
