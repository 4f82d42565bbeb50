/*
 * Forwards a click to the set-password activity's handler; the DebouncingOnClickListener base
 * drops rapid repeat clicks, so a burst of taps on the button submits the new password only once.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity_ViewBinding;

public class SetPasswordClickListener extends DebouncingOnClickListener {
    public final SetInternetBoxPasswordActivity_ViewBinding binding;
    public final SetInternetBoxPasswordActivity activity;

    public SetPasswordClickListener(SetInternetBoxPasswordActivity_ViewBinding binding,
                                    SetInternetBoxPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view argument is ignored; only the activity's handler is called.
     */
    @Override
    public void doClick(View view) {
        activity.onSetNewPasswordClicked();
    }
}
