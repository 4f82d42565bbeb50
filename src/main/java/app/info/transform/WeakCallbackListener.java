/*
 * Connect outcome listener that updates a VoIP setup callback it holds only weakly; once that
 * callback is collected, both outcomes just log. On connect it may mark the camera store
 * VoIP-capable, then refreshes the callback's toggle and dismisses the current dialog. On failure
 * it refreshes the toggle, dismisses the current dialog and shows an alert whose message depends
 * on the kind of failure.
 */
package app.info.transform;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.data.AppDataManager;
import app.ui.callback.ConnectCallbacks;
import app.ui.content.VoipManager;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import java.lang.ref.WeakReference;

public class WeakCallbackListener implements ConnectCallbacks {

    /**
     * get returns null once the callback is collected, so each handler reads it once into a local.
     */
    public WeakReference<VoipManager.VoipSetupCallback> callbackRef;

    public WeakCallbackListener(VoipManager.VoipSetupCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onConnected() {
        Log.d(this, "<ENCODED>ck4Crppak3Wl3avFF4My2ANjH9/jh0VhJMq3tYg5w1I=</ENCODED>");
        VoipManager.VoipSetupCallback callback = callbackRef.get();
        if (callback != null) {
            // Telephony is marked ready only when no call controller is active and the user has not switched it off.
            if (!AppAccessor.getApp().isCallControllerActive() && !AppDataManager.getInstance().isUserDisabledVoip()) {
                AppAccessor.getCameraStore().setVoipCapable(true);
            }
            callback.refreshToggleState();
            DialogFactory.dismissCurrentDialog();
        }
    }

    @Override
    public void onConnectFailed(boolean isError) {
        Log.d(this, "<ENCODED>GhZO+ArB2JEp/19ZKK7NjyemOElqXhfKU789BM1NeMA=</ENCODED>" + isError);
        VoipManager.VoipSetupCallback callback = callbackRef.get();
        if (callback != null) {
            callback.refreshToggleState();
            int errorMessage;
            // For example, isError true shows VoIPProvisioningFailed; false with no free handset
            // shows NoFreeHandsets; false otherwise shows TelefonieNotAvailable.
            if (isError) {
                errorMessage = R.string.VoIPProvisioningFailed;
            } else {
                errorMessage = AppAccessor.getCameraStore().isNoFreeHandset()?  R.string.NoFreeHandsets : R.string.TelefonieNotAvailable;
            }
            DialogFactory.dismissCurrentDialog();
            DialogFactory.showAlertDialog(AppHolder.getString(errorMessage));
        }
    }
}
