/*
 * Shows one app-update prompt at a time through a shared static instance. getInstance creates the
 * dialog on first use. Each of the two button lambdas logs an analytics action and forwards to the
 * listener: one calls onAccept and the other onDecline. dismiss clears the instance so that the
 * next getInstance call builds a fresh dialog.
 */
package app.dialogs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.models.AcceptListener;

public class AppUpdateDialog extends WarningDialog {

    public AcceptListener listener;

    /**
     * Holds the dialog that getInstance last created; dismiss sets it back to null.
     */
    public static AppUpdateDialog instance;


    public AppUpdateDialog(AcceptListener listener) {
        this.listener = listener;

        populate(new WarningDialogContent(
                R.string.AppUpdateAvailableTitle,
                WarningDialogContent.WarningType.INFO,
                AppHolder.getString(R.string.AppUpdateAvailableMessageGooglePlay),
                AppHolder.getString(R.string.UpdateNow),
                null,
                R.string.Cancel,
                v -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Agree));
                    if (this.listener != null) {
                        this.listener.onAccept();
                    }
                }, null,
                v -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DoNotAgree));
                    if (this.listener != null) {
                        this.listener.onDecline();
                    }
                }, true));
    }

    /**
     * An existing instance is returned as is, so a listener passed while one is held is ignored
     * and the first listener stays.
     */
    public static AppUpdateDialog getInstance(AcceptListener listener) {
        if (instance == null) {
            instance = new AppUpdateDialog(listener);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super.dismiss so that the next getInstance call constructs a new dialog
        // with its own listener.
        instance = null;
    }
}
