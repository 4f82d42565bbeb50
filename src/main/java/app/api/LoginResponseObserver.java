/*
 * Handles the router login reply during password recovery. A valid session logs the admin in with
 * the manager's recovery address, and the password screen, if shown, is asked for a preview. A
 * missing or invalid session and any request error both stop recovery through
 * resetPassword(false).
 */
package app.api;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;
import app.ui.SessionInfo;
import app.json.ErrorConsumer;

import retrofit2.Response;

public class LoginResponseObserver extends ErrorConsumer<Response<LoginResponse>> {

    final PasswordRecoveryManager recoveryManager;

    public LoginResponseObserver(PasswordRecoveryManager recoveryManager) {
        super();
        this.recoveryManager = recoveryManager;
    }

    @Override
    public void onSuccess(Response<LoginResponse> data) {
        SessionInfo sessionInfo = SessionInfo.fromLoginResponse(data);
        // A null or invalid session takes the same path as a failed request, through
        // handleError(null).
        if (sessionInfo != null && sessionInfo.isValid()) {
            AppAccessor.getApp().loginAdmin(sessionInfo, this.recoveryManager.recoveryAddress);
            SetInternetBoxPasswordActivity activity = this.recoveryManager.getPasswordActivity();
            if (activity != null) {
                activity.onPreviewRequested();
            }
        } else {
            handleError(null);
        }
    }

    @Override
    public void handleError(Throwable error) {
        // The reset is subscribed here; if it fails, the failure is only logged and nothing
        // reaches the caller.
        recoveryManager.resetPassword(false).subscribe(() -> {}, err -> Log.e(this, "reset", err.getMessage()));
    }
}
