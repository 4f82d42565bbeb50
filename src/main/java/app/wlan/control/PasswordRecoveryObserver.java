/*
 * Handles the password recovery status reply for a WlanPresenter. The WLAN switch dialog is shown
 * with the recovery flag, and errors are logged under the checkPasswordRecoveryAndShowLoginDialog
 * tag.
 */
package app.wlan.control;

import android.app.Activity;

import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.json.ErrorConsumer;

public class PasswordRecoveryObserver extends ErrorConsumer<NPPasswordRecoveryStatusResponse> {

    public final WlanPresenter owner;

    public PasswordRecoveryObserver(WlanPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(NPPasswordRecoveryStatusResponse passwordRecoveryStatusResponse) {
        Activity currentActivity = AppHolder.getCurrentActivity();
        // The dialog needs a live activity; if there is none, or it is finishing, the reply is
        // dropped silently.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            boolean change = passwordRecoveryStatusResponse.isPasswordRecoveryEnabled();
            owner.showWlanSwitchDialog(change);
        }
    }

    @Override
    public void handleError(Throwable cause) {
        owner.logError("checkPasswordRecoveryAndShowLoginDialog", cause);
    }
}
