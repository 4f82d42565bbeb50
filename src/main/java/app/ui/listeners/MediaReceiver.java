package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.activities.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Receives the media mount/eject and box active-status broadcasts a screen registers while it is
 * resumed, and has the screen reload what it shows without forcing it.
 */
public class MediaReceiver extends BroadcastReceiver {
    public final WeakReference<BaseActivity> activityRef;

    public MediaReceiver(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.onRestoreState(false);
        }
    }
}
