/*
 * Callback for a VoIP pairing request that reports the result to a setup listener held only
 * weakly. If that listener has been collected, both outcomes just log. On success it marks VoIP
 * configured if the app says it is not, cancels the listener and dismisses the current dialog. On
 * failure it cancels the listener, dismisses the dialog and shows an error message chosen from the
 * failure reason.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.lang.ref.WeakReference;

public class VoipPairListener implements InternetBoxResponseListener {
    /**
     * A WeakReference does not keep the setup listener reachable, so it can be collected while
     * this callback is still pending.
     */
    WeakReference<VoipDataLoader.VoipSetupListener> listenerRef;

    public VoipPairListener(VoipDataLoader.VoipSetupListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleSuccess() {
        Log.d(this, "<ENCODED>5VLlEOP+cyZ/+gZ+2AELXGfYCDeKmgFcy4h/Qx+jvqY=</ENCODED>");
        VoipDataLoader.VoipSetupListener listener = listenerRef.get();
        if(listener != null) {
            InternetBoxApplication app = IBAppHolder.getApp();
            // The configured flag is written through the VoIP controller only when the app reports
            // VoIP unconfigured.
            if (!app.isVoipConfigured()) {
                IBAppHolder.getVoipController().setVoipConfigured(true);
            }
            listener.onCancelled();
            DialogUtils.dismissCurrentDialog();
        }
    }

    @Override
    public void handleFailure(boolean sessionExpired) {
        Log.d(this, "<ENCODED>3Om9B0zv0BfA0CxgSQuti0yxBXGMRrrCik2Y4xIbO6Y=</ENCODED>" + sessionExpired);
        VoipDataLoader.VoipSetupListener listener = listenerRef.get();
        if(listener != null) {
            listener.onCancelled();
            // Message choice: an expired session gives auth_error. Otherwise enabled SIPS gives
            // auth_error_voip_sips_reg. Otherwise the default error_check_support remains.
            int postMsg = R.string.error_check_support;
            if (sessionExpired) {
                postMsg = R.string.auth_error;
            } else if (IBAppHolder.getVoipController().isSipsEnabled()) {
                postMsg = R.string.auth_error_voip_sips_reg;
            }
            DialogUtils.dismissCurrentDialog();
            DialogUtils.showMessage(AppHolder.getString(postMsg));
        }
    }

}
