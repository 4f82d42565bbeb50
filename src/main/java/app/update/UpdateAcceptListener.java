/*
 * Reacts to the update dialog: accepting opens the store listing, and declining saves a flag that
 * makes AppUpdateChecker.checkForUpdate return early from then on, without a request or a dialog.
 */
package app.update;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.AcceptListener;

import app.data.AppDataManager;
import app.ui.MobileUtils;

public class UpdateAcceptListener implements AcceptListener {

    public final AppUpdateChecker owner;

    public UpdateAcceptListener(AppUpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onAccept() {
        Log.d(this, "<ENCODED>0PBLmSTi/bz3ml7ZvbHA4GBQmOQQLN5/DPKBll6HuxCmV1ppC7FFfps8/s1W2/eqn3dNoSKglRrONS77cg77CA==</ENCODED>");
        MobileUtils.openPlayStoreListing();
    }

    @Override
    public void onDecline() {
        Log.d(this, "<ENCODED>0I+KF+E3DXHSxTyQ4jX2sQsZlnFs3UET6EDBGDle5XFy7QV5jmboDfRUXYCc5F/qLYX2sKAiR/eAXUiuj/XkYQ==</ENCODED>");
        AppDataManager.getInstance().setUserDismissedAppUpdateDialog(true);
    }

}
