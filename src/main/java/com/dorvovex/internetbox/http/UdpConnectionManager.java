/*
 * Drives the UDP listener: it creates a UdpConnection on port 4005 with debugging on, builds empty
 * JSON messages, and reports the device as active and the remote connection as neither initialized
 * nor started. Connection errors are only logged. Ids received by the connection come back through
 * storeResponseId, which queues each id as a pending entry in the data manager unless a known
 * camera already matches it.
 */
package com.dorvovex.internetbox.http;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.enums.ConnectionError;
import com.weldenor.commonutilityandroid.http.BaseUdpConnection;
import com.weldenor.commonutilityandroid.http.BaseUdpConnectionManager;
import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UdpConnectionManager extends BaseUdpConnectionManager {

    @Override
    public void udpConnectionError(ConnectionError connectionError) {
        Log.e(this, "<ENCODED>uRnT3W5ka0kuoseVCl5BU/NQlUbUOHOPWAN4HvCEnF2ReimK+KJD2EhJG/dzTRLW</ENCODED>", connectionError);
    }

    @Override
    public boolean isDeviceInactive() {
        return false;
    }

    @Override
    public boolean isConnectionInitialized() {
        return false;
    }

    @Override
    public BaseUdpConnection createUdpConnection() {
        // Passes this manager to the connection so each parsed response can call back into
        // storeResponseId.
        return new UdpConnection(this, 4005, true);
    }

    @Override
    public JSONObject createMessage() throws JSONException {
        return new JSONObject();
    }

    @Override
    public boolean tryInitRemoteConnection() {
        return false;
    }

    /**
     * Called for each parsed response id. The id is queued as a pending camera id only when no
     * known camera has that address, so repeated responses do not add it twice.
     */
    public void storeResponseId(String responseId) {
        Log.d(this, "<ENCODED>RXFMXlJpSltrQnuHB/6JNIqDEREmp8kr4VDMGbk6ag+WKkWAELW/rhSHv+GaM5nw</ENCODED>");

        InternetBoxApplication application = IBAppHolder.getApp();

        if (application.getHomeMonitorController().findCameraByMac(responseId) == null) {
            application.getDataManager().addPendingHmId(responseId);
        }
    }
}
