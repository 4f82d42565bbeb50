/*
 * Turns Handler messages carrying SettingsLauncher result codes into VoIP setup callbacks on a
 * weakly held listener. A login success starts setup, and a cancel or a failure both report
 * cancellation. A password-change code goes to the application rather than the listener, and other
 * codes are ignored.
 */
package com.dorvovex.internetbox.activities.handlers;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;
import com.weldenor.commonutilityandroid.log.Log;

import java.lang.ref.WeakReference;

public class VoipSettingsHandler extends Handler {

    WeakReference<VoipDataLoader.VoipSetupListener> listenerRef;

    public VoipSettingsHandler(VoipDataLoader.VoipSetupListener listener) {
         this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        VoipDataLoader.VoipSetupListener listener = this.listenerRef.get();
        // Returns before logging when the listener was collected, so such messages are neither
        // delivered nor logged.
        if (listener == null) return;

        Log.d(this, "<ENCODED>Npc7YHCC2GZeTrca346vcn50DdpzbFPuJtJrxpWtyzZYwCjN8LdU+4UcpdmkPLAl</ENCODED>" + msg);
        if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.matchesMessage(msg)) {
            listener.setupVoip(true);
        }
        else if(SettingsLauncher.ResultCode.ACTION_CANCEL.matchesMessage(msg) || SettingsLauncher.ResultCode.ACTION_FAILED.matchesMessage(msg)){
            listener.onCancelled();
        } 
        else if (SettingsLauncher.ResultCode.CHANGE_PASSWORD_CODE.matchesMessage(msg)) {
            IBAppHolder.getApp().onPasswordChangeRequired();
        }
    }
}
