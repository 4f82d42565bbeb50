/*
 * Broadcast receiver bound to one PreviewActivity: each broadcast's action string is logged and
 * passed, together with the extras of the activity's own launching intent, to the preview view's
 * openWithBundle.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.activities.PreviewActivity;
import com.weldenor.commonutilityandroid.log.Log;

public class PreviewActionReceiver extends BroadcastReceiver {
    public final PreviewActivity activity;

    public PreviewActionReceiver(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(this, "<ENCODED>2vwMoPA55DF/SX4gEHEt6pb9ORrIzWKv06n2akJhC8Y=</ENCODED>", action);

        // The extras come from the activity's intent, not the broadcast; getExtras returns null
        // when that intent carries none.
        activity.previewView.openWithBundle(action, activity.getIntent().getExtras());
    }
}
