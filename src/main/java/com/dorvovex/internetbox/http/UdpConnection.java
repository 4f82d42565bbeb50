/*
 * Receive-only UDP listener built on BaseUdpConnection. It accepts JSON packets that carry a
 * non-empty "id" and hands that id to its UdpConnectionManager through storeResponseId. Listening
 * is treated as cancelled once the inherited stop or connected flag is set, or once
 * NetworkChangeReceiver reports no network.
 */
package com.dorvovex.internetbox.http;

import android.text.TextUtils;

import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.weldenor.commonutilityandroid.http.BaseUdpConnection;

import org.json.JSONObject;

public class UdpConnection extends BaseUdpConnection {

    private UdpConnectionManager manager;

    public UdpConnection(UdpConnectionManager manager, int port, boolean udpDebugging) throws IllegalArgumentException {
        super(port, udpDebugging);
        this.manager = manager;
    }

    @Override
    public boolean sendMessage(String s) throws IllegalArgumentException {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return stopReceiveMessages || connected || !NetworkChangeReceiver.isConnected();
    }

    @Override
    public boolean isCorrectResponse(JSONObject data) {
        // optString yields "" for a missing key, so packets without an id are rejected here and
        // never reach parseResponse.
        return !TextUtils.isEmpty(data.optString("id"));
    }

    @Override
    public void parseResponse(JSONObject data) {
        final String responseId = data.optString("id");
        manager.storeResponseId(responseId);
    }

    /**
     * Checks if the network is connected.
     *
     * @return true if the network is connected, otherwise false
     */
    @Override
    public boolean checkConnection() {
        return NetworkChangeReceiver.isConnected();
    }

    @Override
    public void handleTimeout() {
        //do nothing
    }

    @Override
    public void aquireLock() {
        // mcLock comes from the base class; the null checks turn acquire and release into no-ops
        // when no lock exists.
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
}
