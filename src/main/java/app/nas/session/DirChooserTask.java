/*
 * Reports the end of a folder move to the screen now in front. It fetches the application's
 * current activity through the owner and calls that activity's move success or failure handler. If
 * the activity is not a DirChooserActivity, the cast fails and only an error is logged, so the
 * result is dropped.
 */
package app.nas.session;

import android.app.Activity;

import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import com.weldenor.commonutilityandroid.log.Log;

public class DirChooserTask implements Runnable  {
    public final StorageCacheManager owner;
    public final boolean file;

    public DirChooserTask(StorageCacheManager owner, boolean file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            Activity activity = StorageCacheManager.getApplication(owner).getCurrentContext();

            // true reports a finished folder move, false a failed one.
            if (file) {
                ((DirChooserActivity)activity).handleMoveSuccess();
            } else {
                ((DirChooserActivity)activity).handleMoveFailure();
            }
        } catch (ClassCastException exception) {
            Log.e(this, "<ENCODED>0f9ZbXz/X3owpXArQmucoegenYKcQEHhh0myLlD9csgkMx47NznmbKuJnTG3RWNgHRH2oyxsmxI/DSjk/+jpGA==</ENCODED>", exception.getMessage());
        }
    }
}
