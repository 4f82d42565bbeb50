/*
 * Gets the Firebase messaging token, checks Google Play services for the current activity, and
 * runs a task once a token exists. runWhenRegistered starts a retry task that calls repeat while
 * there is no token. It keeps doing so for up to 30 seconds after its last reset, then shows a
 * registration-failed alert.
 */
package app.fcm;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import app.ui.DialogFactory;
import java.util.Date;

public class FcmManager {

    public static String getFcmTokenTag() {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            // Example: the token "abc" becomes "@abc"; a null or empty token is returned
            // unchanged.
            token = "@" + token;
        }
        return token;
    }

    public static String getToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    public static void checkPlayServices() {
        final GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        final Activity currentActivity = AppHolder.getCurrentActivity();
        final int error = instance.isGooglePlayServicesAvailable(currentActivity);
        if (error != ConnectionResult.SUCCESS) {
            if (instance.isUserResolvableError(error)) {
                // 9000 is passed as the error dialog's request code.
                final Dialog errorDialog = instance.getErrorDialog(currentActivity, error, 9000);
                errorDialog.show();
            } else {
                Log.i("FcmManager", "<ENCODED>4k7d/fuDOtk0tiSQiAt0WBWDBcbQJJX/iHVQEVukWSjEu4LQarph/Q4ZcZt1t9w4</ENCODED>");
                // Play services are missing in a way the user cannot resolve, so the current
                // activity is closed.
                currentActivity.finish();
            }
        }
    }

    public static void runWhenRegistered(KillableRunnable task) {
        new RegistrationRetryTask(task).resetAndRun();
    }

    static class RegistrationRetryTask extends KillableRunnable {

        public KillableRunnable onRegistered;
        /**
         * Start of the 30-second window, reset by resetAndRun.
         */
        public Date lastAttempt;

        public RegistrationRetryTask(KillableRunnable onRegistered) {
            super(1000);
            this.onRegistered = onRegistered;
        }

        @Override
        public void doWork() {
            if (!TextUtils.isEmpty(getToken())) {
                if (onRegistered != null) {
                    onRegistered.resetAndRun();
                }
            } else if (new Date().getTime() - lastAttempt.getTime() < 30000) {
                repeat();
            } else {
                DialogFactory.showAlertDialog(AppHolder.getString(R.string.GCMRegistrationFailed));
            }
        }

        @Override
        public void resetAndRun(long initialDelayMs) {
            // Set before running so doWork has a start time to measure from.
            lastAttempt = new Date();
            super.resetAndRun(initialDelayMs);
        }
    }
}
