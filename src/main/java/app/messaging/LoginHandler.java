/*
 * Turns login result messages into calls on a weakly held VoipSetupCallback. LOGIN_SUCCESS sets up
 * VoIP with true, cancel or failure refreshes the toggle state, and a change-password code starts
 * the set-password activity on the app. Other codes are ignored.
 */
package app.messaging;

import android.os.Handler;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;
import app.ui.content.VoipManager;
import app.wlan.control.WlanPresenter;

import java.lang.ref.WeakReference;

/**
 * Handles login result messages
 */
public class LoginHandler extends Handler {

    public WeakReference<VoipManager.VoipSetupCallback> listenerRef;

    public LoginHandler(VoipManager.VoipSetupCallback listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message message) {
        // The null check comes before the log call, so messages that arrive after the listener is
        // collected are not logged at all.
        VoipManager.VoipSetupCallback listener = listenerRef.get();
        if (listener==null) {
            return;
        }

        Log.d(this, "<ENCODED>lyn1vJQfa4lr9PHnyQPd+IzMHlLKLYicwhbPezhDh2xYuuneOcOW+W7AfzreMU4Z</ENCODED>" + message);

        if (WlanPresenter.ResultCode.LOGIN_SUCCESS.matchesMessage(message)) {
            listener.setupVoip(true);

        } else if (WlanPresenter.ResultCode.ACTION_CANCEL.matchesMessage(message)
                || WlanPresenter.ResultCode.ACTION_FAILED.matchesMessage(message)) {
            listener.refreshToggleState();

        } else if (WlanPresenter.ResultCode.CHANGE_PASSWORD_CODE.matchesMessage(message)) {
            // This branch goes to the app rather than the listener, but it is still skipped if the
            // listener is gone.
            AppAccessor.getApp().startSetPasswordActivity();
        }
    }
}
