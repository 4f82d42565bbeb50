/*
 * Shared consent prompt for enabling surveillance so that video can be recorded. getInstance
 * creates it once. Each of the two button lambdas sends an analytics action under the
 * surveillance-popup key and forwards to the AcceptListener, and dismiss clears the static
 * instance. Showing the dialog records a navigation event under the same key.
 */
package app.dialogs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.models.AcceptListener;

public class VideoRecordingConsentDialog extends WarningDialog {

    public AcceptListener listener;

    public static VideoRecordingConsentDialog instance;

    public VideoRecordingConsentDialog(AcceptListener listener) {
        this.listener = listener;

        populate(new WarningDialogContent(
                R.string.AcceptSurveillanceToRecordVideoDialogButtonTitle,
                WarningDialogContent.WarningType.INFO,
                AppHolder.getString(R.string.AcceptSurveillanceToRecordVideoDialogMessage),
                AppHolder.getString(R.string.AcceptSurveillanceToRecordVideoDialogButtonTitle),
                null,
                R.string.Cancel,
                v -> {
                    AnalyticsAction.build(R.string.analytics_EnableSurveillancePopup, R.string.analytics_RecordVideo).send();
                    if (this.listener != null) {
                        this.listener.onAccept();
                    }
        }, null,
                v -> {
                    AnalyticsAction.build(R.string.analytics_EnableSurveillancePopup, R.string.analytics_Cancel).send();
                    if (this.listener != null) {
                        this.listener.onDecline();
                    }
        }, true));
    }

    /**
     * A listener passed while an instance exists is ignored; the first caller's listener stays in
     * place until dismiss.
     */
    public static VideoRecordingConsentDialog getInstance(AcceptListener listener) {
        if (instance == null) {
            instance = new VideoRecordingConsentDialog(listener);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The next getInstance call then builds a new dialog with the new listener.
        instance = null;
    }

    @Override
    public void show() {
        super.show();
        // Uses the same analytics key as the two button actions.
        TrackingHelper.trackNavigation(R.string.analytics_EnableSurveillancePopup);
    }
}
