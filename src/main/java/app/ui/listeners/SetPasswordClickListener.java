package app.ui.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity_ViewBinding;

/**
 * Forwards any click to the set-password screen's submit handler; which view was clicked does not
 * matter.
 */
public class SetPasswordClickListener extends b_2 {
    public final SetInternetBoxPasswordActivity_ViewBinding binding;
    public final SetInternetBoxPasswordActivity activity;

    public SetPasswordClickListener(SetInternetBoxPasswordActivity_ViewBinding binding,
                                    SetInternetBoxPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onSetNewPasswordClicked();
    }
}
