package app.ui.listeners;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;

import d.b.a.m;

/**
 * Closes the set-password screen when the dialog calls back; the dialog handle is ignored.
 */
public class SetPasswordCancelListener extends m.b_2 {
    public final SetInternetBoxPasswordActivity activity;

    public SetPasswordCancelListener(SetInternetBoxPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(m handle) {
        activity.finish();
    }
}
