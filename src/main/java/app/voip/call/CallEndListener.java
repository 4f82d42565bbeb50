/*
 * Handles a connection result for a VoipCallManager. Once connected, it ends a registered call
 * that is pending (present, neither started nor finished) and stops ringing, unless CallActivity
 * is the current activity. A failed connection is only logged.
 */
package app.voip.call;

import android.app.Activity;

import com.dorvovex.internetbox.activities.voip.CallActivity;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.callback.ConnectCallbacks;

public class CallEndListener implements ConnectCallbacks {
    public final VoipCallManager presenter;

    public CallEndListener(final VoipCallManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConnected() {
        // The activity is read at connect time, so the check reflects the screen shown when the
        // connection completes.
        final Activity currentActivity = VoipCallManager.getApplication(presenter).getCurrentContext();

        // A pending call that never started is dropped unless the call screen is already showing
        if(presenter.isRegistered() && VoipCallManager.getActiveCallOf(presenter) != null && !VoipCallManager.getActiveCallOf(presenter).isStarted() && !VoipCallManager.getActiveCallOf(presenter).isFinished()) {
            // A null current activity counts as the call screen not showing, so the pending call
            // is ended in that case too.
            if(currentActivity == null || !(currentActivity instanceof CallActivity)) {
                VoipCallManager.getAppForKeepAlive(presenter).getCallController().finishCall();
                VoipCallManager.getAppForRetry(presenter).stopRinging();
            }
        }
    }

    @Override
    public void onConnectFailed(boolean startCall) {
        Log.d(this, "<ENCODED>+GCtby5RV9oz7FzcoKblluTYGbA+tn2hvZyhsJMkV+o=</ENCODED>");
    }
}
