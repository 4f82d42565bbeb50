/*
 * Listens for device ids over UDP by creating a BoxUdpConnection on port 4005 with IPv6 enabled,
 * and records each id that connection reports. Its other hooks return fixed answers: an empty
 * message, never initialized, never inactive, no remote initialization. Errors are only logged. A
 * reported id is queued as pending only when the home monitor controller finds no camera whose MAC
 * matches it.
 */
package app.contacts;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.enums.ConnectionError;
import com.weldenor.commonutilityandroid.http.BaseUdpConnection;
import com.weldenor.commonutilityandroid.http.BaseUdpConnectionManager;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxUdpConnectionManager extends BaseUdpConnectionManager {

    @Override
    public void udpConnectionError(ConnectionError error) {
        Log.e(this, "<ENCODED>Cmqgrg1Xf6HgC3h4h1MH8+QvoJcCXCHI5Pv6fpZeVj42wywO+XeLPOtENVIbxXTS</ENCODED>", error);
    }

    @Override
    public JSONObject createMessage() throws JSONException {
        return new JSONObject();
    }

    @Override
    public boolean isConnectionInitialized() {
        return false;
    }

    @Override
    public boolean isDeviceInactive() {
        return false;
    }

    @Override
    public BaseUdpConnection createUdpConnection() {
        // The true argument turns on IPv6 in the base constructor.
        return new BoxUdpConnection(this, 4005, true);
    }

    @Override
    public boolean tryInitRemoteConnection() {

        return false;
    }

    /**
     * Stores remote id.
     */
    public void saveRemoteId(String deviceId) {
        Log.d(this, "<ENCODED>e7TXazcwSEv65tn9HwGTamGsyA/ChLLlUWEZ1NM+1I7xPmcgRD77uFZbGGfQhcG8</ENCODED>");
        InternetBoxApplication app = AppAccessor.getApp();
        // The id is looked up as a MAC address, so a device that is already a known camera is not
        // queued again.
        if (app.getHomeMonitorController().findCameraByMac(deviceId) == null) {
            app.getDataManager().addPendingHmId(deviceId);
        }
    }
}
