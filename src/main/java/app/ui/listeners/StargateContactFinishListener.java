package app.ui.listeners;

import com.dorvovex.internetbox.activities.StargateContactEditActivity;

import d.b.a.m;

/**
 * Closes the contact edit screen when the dialog calls back; the dialog handle is ignored.
 */
public class StargateContactFinishListener extends m.b_2 {
    public final StargateContactEditActivity activity;

    public StargateContactFinishListener(StargateContactEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(m handle) {
        activity.finish();
    }
}
