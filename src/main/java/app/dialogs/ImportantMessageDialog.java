/*
 * Keeps one app-wide Important message dialog in static state, together with a weak reference to
 * the activity that was current when the message was set. showMessage creates or reuses the dialog
 * and updates its text. showIfSameActivity shows it only while that activity is still current;
 * otherwise it discards the dialog and shows an engine error instead. dismissAndReset clears both
 * statics, while dismissIfShowing only hides the dialog so it can be shown again.
 */
package app.dialogs;

import android.app.Activity;

import androidx.annotation.StringRes;

import app.ui.DialogFactory;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.lang.ref.WeakReference;

public class ImportantMessageDialog extends WarningDialog {

    public static ImportantMessageDialog instance;
    /**
     * Weak so the stored activity can still be garbage-collected; get() then returns null and
     * isCurrentActivity becomes false.
     */
    public static WeakReference<Activity> activityRef;

    public static ImportantMessageDialog showMessage(@StringRes int message) {
        if (instance == null) {
            instance = new ImportantMessageDialog();
        }

        instance.setMessage(message);

        // Recorded on every call, so the latest caller's activity wins even when the instance is
        // reused.
        activityRef = new WeakReference<>(AppHolder.getCurrentActivity());

        return instance;
    }


    public static void onDismissClicked() {
        dismissAndReset();
    }

    public static void dismissAndReset() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
            activityRef = null;
        }
    }

    /**
     * Keeps instance and activityRef, unlike dismissAndReset, so showIfSameActivity can bring the
     * same message back.
     */
    public static void dismissIfShowing() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
    }

    public static boolean isCurrentActivity() {
        // False when no message was set or when the stored activity has been collected or differs
        // from the current one.
        return activityRef != null && AppHolder.getCurrentActivity().equals(activityRef.get());
    }

    public static void showIfSameActivity() {

        if (instance != null) {
            if (isCurrentActivity()) {
                if (!instance.isShowing()) {
                    instance.show();
                }
            } else {
                dismissAndReset();
                // A message set in an activity that is no longer current is dropped and replaced
                // by this error dialog.
                DialogFactory.showHaEngineError();
            }
        }
    }

    public final void setMessage(@StringRes int message) {

        DismissClickListener dismissListener = new DismissClickListener(this);

        populate(new WarningDialogContent(
                R.string.Important,
                WarningDialogContent.WarningType.NONE,
                AppHolder.getString(message),
                AppHolder.getString(R.string.OK),
                null,
                0,
                v -> dismissAndReset(),
                null,
                null,
                false));
    }


    @Override
    public void show() {
        super.show();
        TrackingHelper.trackNavigation();
    }

}
