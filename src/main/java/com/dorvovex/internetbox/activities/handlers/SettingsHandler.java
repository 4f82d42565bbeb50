/*
 * Routes messages posted to this Android Handler to a client held only weakly. The client first
 * gets a chance to consume connection and activation errors. Remaining messages are matched
 * against SettingsLauncher result codes and turned into ready, not-ready or timeout callbacks.
 * Once the client has been collected, every message is dropped.
 */
package com.dorvovex.internetbox.activities.handlers;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.lang.ref.WeakReference;

public class SettingsHandler extends Handler {
    /**
     * Weak so the handler does not keep the client alive; once it is cleared, handleMessage
     * returns at once.
     */
    protected WeakReference<SettingsHandlerClientInterface> clientRef;

    public interface SettingsHandlerClientInterface{
        boolean handleConnectionError(Message msg);
        boolean handleActivationError(Message msg);
        void onApReady();
        void onApNotReady();
        void onTimeout();
    }

    public SettingsHandler(SettingsHandlerClientInterface client){
        clientRef = new WeakReference<>(client);
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d(this, "<ENCODED>llYahLN7ZxfSPQ4zUleTk0KAyQ4/+VT2/ZF8nEERRN4J7wKxR5tc0NxeeXOIuKW0</ENCODED>" + msg);

        SettingsHandlerClientInterface client =  clientRef.get();
        if(client == null){
            return;
        }
        else if(client.handleConnectionError(msg)){
            return;
        }
        else if(client.handleActivationError(msg)){
            return;
        }
        else if(SettingsLauncher.ResultCode.AP_STARTED_CODE.matchesMessage(msg)){
            Log.d(this, "<ENCODED>FNohC0FqesGWZCn3QAtUHJlZKWRyZLo3WNA8pb8X38BMJYLNnkvY3TudyQnLCF8a</ENCODED>");
        }
        else if(SettingsLauncher.ResultCode.AP_READY_CODE.matchesMessage(msg)){
            // AP_READY alone is not enough: onApReady fires only when the NAS pairing controller
            // also reports ready, otherwise onApNotReady. ACTIVATE_DEVICE_READY below calls
            // onApReady with no such check.
            if(IBAppHolder.getPairNASController().isNasReady()){
                client.onApReady();
            } else {
                client.onApNotReady();
            }
        }
        else if(SettingsLauncher.ResultCode.AP_TIMEOUT_CODE.matchesMessage(msg)){
            client.onTimeout();
        }
        else if (SettingsLauncher.ResultCode.ACTIVATE_DEVICE_READY.matchesMessage(msg)) {
            client.onApReady();
        }
        else if (SettingsLauncher.ResultCode.ACTIVATE_DEVICE_TIMEOUT.matchesMessage(msg)) {
            client.onTimeout();
        }
    }
}
