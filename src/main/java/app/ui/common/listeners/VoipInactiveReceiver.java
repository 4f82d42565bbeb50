package app.ui.common.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.activities.ContactActivity;

import java.lang.ref.WeakReference;

/**
 * Receives the "VoIP inactive" broadcast a contact screen registers while it is resumed. A screen
 * opened from the phone tab has nothing to show without VoIP and leaves, as it does on a resume
 * without VoIP; one opened from the settings stays.
 */
public class VoipInactiveReceiver extends BroadcastReceiver {
    public final WeakReference<ContactActivity> activityRef;

    public VoipInactiveReceiver(ContactActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ContactActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing() && !activity.fromSettings) {
            activity.releaseOrientation();
        }
    }
}
