/*
 * Dispatches Handler messages to an AccessPointListener that is held only weakly, so a message
 * that arrives after the listener is collected is dropped. The listener first gets two chances to
 * consume each message. Any message it does not consume is matched against WlanPresenter result
 * codes, and codes not matched here are ignored.
 */
package app.messaging;

import android.os.Handler;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;
import app.wlan.control.WlanPresenter;

import java.lang.ref.WeakReference;

/**
 * Manager class to handle Access Point Messages
 */
public class AccessPointHandler extends Handler {

    /**
     * A weak reference keeps the handler from holding the listener in memory after its owner is
     * gone.
     */
    public WeakReference<AccessPointListener> listenerRef;

    public AccessPointHandler(AccessPointListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message message) {
        Log.d(this, "<ENCODED>LWupaL5bwlVXkyi0FfEFhS/kPhRY7rc7jqV1LD2ohR5s6VZjpFQNkOjbQM0bxkfK</ENCODED>" + message);

        AccessPointListener listener = listenerRef.get();
        if (listener==null) {
            return;
        }

        // handleCustomMessage is tried before handleOtherMessage, and a true return from either
        // one ends processing before any result-code checks.
        if (listener.handleCustomMessage(message)) {
            // listener handled it
            return;
        }

        if (listener.handleOtherMessage(message)) {
            // listener handled it
            return;
        }

        // AP_STARTED is only logged and calls nothing on the listener.
        if (WlanPresenter.ResultCode.AP_STARTED_CODE.matchesMessage(message)) {
            Log.d(this, "<ENCODED>Ks1ep3lyQe+Myh5qrp9/hGKHRoCE1/NcC1AlPOTZL7kpwqFo3yWZanmT+H19zVzO</ENCODED>");

        } else if (WlanPresenter.ResultCode.AP_READY_CODE.matchesMessage(message)) {

            // A ready access point counts as connected only if the repository reports the vendor
            // ready; otherwise the user is sent to log in.
            if (AppAccessor.getRepository().isVendorReady()) {
                listener.onApConnected();

            } else {
                listener.onLoginRequired();
            }
        } else if (WlanPresenter.ResultCode.AP_TIMEOUT_CODE.matchesMessage(message)) {
            listener.onApTimeout();

        } else if (WlanPresenter.ResultCode.ACTIVATE_DEVICE_READY.matchesMessage(message)) {
            listener.onApConnected();

        } else if (WlanPresenter.ResultCode.ACTIVATE_DEVICE_TIMEOUT.matchesMessage(message)) {
            listener.onApTimeout();
        }
    }


    public interface AccessPointListener {

        void onLoginRequired();

        boolean handleCustomMessage(Message message);

        boolean handleOtherMessage(Message message);

        void onApConnected();

        void onApTimeout();
    }
}
