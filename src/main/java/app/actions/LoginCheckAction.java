package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.callback.ConnectCallbacks;

public class LoginCheckAction implements ConnectCallbacks {

    public final InternetBoxApplication application;

    public LoginCheckAction(InternetBoxApplication application) {
        this.application = application;
    }

    @Override
    public void onConnected() {
        // When this returns false, call sync starts and the early return skips
        // refreshAfterRelogin.
        if (!InternetBoxApplication.callControllerOf(application).isVendorReady()) {
            Log.d(this, "<ENCODED>DHUiSrSySVHQdgkQUO0p7Gzrk5yKZUKFoVPC4unLjvY=</ENCODED>");
            InternetBoxApplication.startCallSync(application);
            return;
        }
        InternetBoxApplication.refreshAfterRelogin(application);
    }

    @Override
    public void onConnectFailed(boolean failed) {
        if (InternetBoxApplication.stateObservableOf(application).isNoFreeUser()) {
            // A box with no free user: the current call is cleared before the popup offering to
            // delete old accounts is shown; any other failure goes to the state refresh instead.
            InternetBoxApplication.setPendingCallback(application, null);
            application.showRemoveOldAccountsDialog();
        } else {
            InternetBoxApplication.finishLoginOf(application, false, failed);
        }
    }
}
