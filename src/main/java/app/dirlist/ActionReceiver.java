/*
 * Receives broadcast intents for a SimpleEntryListActivity. Each action string goes to the
 * activity's entry list presenter. If a preview exists, it is also reopened for that action with a
 * bundle built from the activity.
 */
package app.dirlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.activities.dirlist.SimpleEntryListActivity;
import com.weldenor.commonutilityandroid.log.Log;

public class ActionReceiver extends BroadcastReceiver {

    public final SimpleEntryListActivity activity;

    public ActionReceiver(SimpleEntryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(this, "<ENCODED>7r9aktJ7z1S6up/4v24u6FetDLvraytccfqkzSnDjPI=</ENCODED>" + action);
        activity.entryListView.presenter.onBroadcast(action);
        // The preview field may be null, and calling openWithBundle on it would throw.
        if (activity.preview != null) {
            activity.preview.openWithBundle(action, SimpleEntryListActivity.getPreviewBundle(activity));
        }
    }
}
